/*
 * Toggles a timer row's SwitchButton on click and stores the new state as "1" or "0" in the button
 * and in the LableModel's port value. The model is then submitted through
 * TimerTaskActivity.submitLabel.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class TimerSwitchClickListener2 implements View.OnClickListener {

    final TimerTaskActivity activity;

    private final SwitchButton switchButton;
    private final LableModel model;

    TimerSwitchClickListener2(TimerTaskActivity activity, SwitchButton button, LableModel labelModel) {
        super();
        this.activity = activity;
        this.switchButton = button;
        this.model = labelModel;
    }

    @Override
    public final void onClick(View view) {
        // 反转布尔值
        this.switchButton.setOn(!switchButton.on);
        // Read after setOn, so it holds the new state: a button that was off is now on and submits
        // "1".
        boolean isOn = switchButton.on;
        if (isOn) {
            switchButton.setValue("1");
        } else {
            switchButton.setValue("0");
        }
        //设置model值
        this.model.setPort_value(switchButton.getValue());
        TimerTaskActivity.submitLabel(activity, model);
    }

}
