/*
 * Ties one SwitchButton to one LableModel. Each click edits that same model's port value before
 * TimerTaskActivity.submitLabel sends it, so the caller's model always holds the last clicked
 * state.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

/**
 * Toggles the switch, mirrors the new state as "1" or "0" into the model, then calls submitLabel.
 */
final class TimerThreeWayThirdClickListener implements View.OnClickListener {

    final TimerTaskActivity activity;

    private final SwitchButton switchButton;
    private final LableModel model;

    // 构造函数
    TimerThreeWayThirdClickListener(TimerTaskActivity activity, SwitchButton button, LableModel labelModel) {
        super();
        this.activity = activity;
        this.switchButton = button;
        this.model = labelModel;
    }

    @Override
    public final void onClick(View view) {
        // 反转布尔值
        this.switchButton.setOn(!switchButton.on);
        // Tested after the flip: an off button turns on and stores "1", and an on button turns off
        // and stores "0".
        if (switchButton.on) {
            switchButton.setValue("1");
        } else {
            switchButton.setValue("0");
        }
        //设置值
        this.model.setPort_value(switchButton.getValue());
        TimerTaskActivity.submitLabel(activity, model);
    }
}
