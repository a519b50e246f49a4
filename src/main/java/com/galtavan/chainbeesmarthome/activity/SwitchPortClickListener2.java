/*
 * On click, flips the SwitchButton's on state and writes "1" for on or "0" for off into the
 * button. It copies that value into the LableModel's port value and passes the model to
 * TimerTaskActivity.submitLabel, so the stored timer follows the visible switch.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

/**
 * 切换开关并更新端口值
 */
final class SwitchPortClickListener2 implements View.OnClickListener {

    private final SwitchButton switchButton;
    private final boolean selected;
    private final LableModel model;
    final TimerTaskActivity activity;

    // 构造函数
    SwitchPortClickListener2(TimerTaskActivity activity, SwitchButton button, LableModel labelModel) {
        super();
        this.activity = activity;
        this.selected = true;
        this.switchButton = button;
        this.model = labelModel;
    }

    @Override
    public final void onClick(View view) {
        // 反转布尔值
        this.switchButton.setOn(!switchButton.on);
        // on is read after setOn, so the value matches the new state. For example, a button that
        // was off becomes on and submits "1"; the next click submits "0".
        if (this.switchButton.on) {
            this.switchButton.setValue("1");
        } else {
            this.switchButton.setValue("0");
        }
        // 设置值
        this.model.setPort_value(switchButton.getValue());
        TimerTaskActivity.submitLabel(this.activity, this.model);
    }
}
