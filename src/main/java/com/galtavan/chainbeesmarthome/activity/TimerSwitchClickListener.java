/*
 * Toggles a timer label's switch, stores 1 for on or 0 for off in the label's port value, and
 * submits the label through the timer screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class TimerSwitchClickListener
    implements android.view.View.OnClickListener
{

    TimerSwitchClickListener(TimerTaskActivity timerTaskActivity, SwitchButton button, LableModel labelModel)
    {
        activity = timerTaskActivity;
        switchButton = button;
        model = labelModel;
    }

    final TimerTaskActivity activity;
    private final SwitchButton switchButton;
    private final LableModel model;

    @Override
    public final void onClick(View view)
    {
        switchButton.setOn(!switchButton.on);
        if (switchButton.on)
            switchButton.setValue("1");
        else
            switchButton.setValue("0");
        // The port value is copied from the switch after it was set, so the label sent matches the
        // switch's new state.
        model.setPort_value(switchButton.getValue());
        TimerTaskActivity.submitLabel(activity, model);
    }
}
