package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

/**
 * Toggles the switch and stores "1" for on or "0" for off as the model's port value before calling
 * submitLabel.
 */
final class TimerThreeWayFirstClickListener implements View.OnClickListener {

    final TimerTaskActivity activity;

    private final SwitchButton switchButton;
    private final LableModel model;

    // 构造函数
    TimerThreeWayFirstClickListener(TimerTaskActivity activity, SwitchButton button, LableModel labelModel) {
        super();
        this.activity = activity;
        this.switchButton = button;
        this.model = labelModel;
    }

    /**
     * Each click calls submitLabel once, so rapid clicks submit once per click.
     */
    @Override
    public final void onClick(View view) {
        // The toggle must come first, because the branch reads the post-click state.
        this.switchButton.setOn(!switchButton.on);
        // The value goes through the switch and is read back with getValue, so the model gets
        // whatever the switch stores.
        if (this.switchButton.on) {
            switchButton.setValue("1");
        } else {
            switchButton.setValue("0");
        }
        //设置值
        this.model.setPort_value(switchButton.getValue());
        //更新值
        TimerTaskActivity.submitLabel(activity, model);
    }
}
