/*
 * Toggles a timer label's switch, writes the resulting port value into the label and submits the
 * label through the timer screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class TimerStateToggleClickListener
    implements android.view.View.OnClickListener
{

    TimerStateToggleClickListener(TimerTaskActivity timerTaskActivity, SwitchButton button, boolean isOptionDevice, LableModel labelModel)
    {
        activity = timerTaskActivity;
        switchButton = button;
        optionDevice = isOptionDevice;
        model = labelModel;
    }

    final TimerTaskActivity activity;
    private final SwitchButton switchButton;
    private final boolean optionDevice;
    private final LableModel model;

    @Override
    public final void onClick(View view)
    {
        switchButton.setOn(!switchButton.on);
        // On gives 1. Off gives 0 for an ordinary device, or 2 when the option-device flag is set,
        // so an option device turned off stores 2.
        if (switchButton.on)
            switchButton.setValue("1");
        else
        if (!optionDevice)
            switchButton.setValue("0");
        else
            switchButton.setValue("2");
        // The label takes its value from the switch after setValue, so the submitted model carries
        // the new state.
        model.setPort_value(switchButton.getValue());
        TimerTaskActivity.submitLabel(activity, model);
    }
}
