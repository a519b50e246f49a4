/*
 * Time-change listener for a picker on the start-condition screen. It keeps a reference to that
 * screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.widget.TimePicker;

final class ConditionTimeListener
    implements android.widget.TimePicker.OnTimeChangedListener
{

    ConditionTimeListener(StartCondtionActivity startCondtionActivity)
    {
        activity = startCondtionActivity;
    }

    /**
     * The screen this listener was built for.
     */
    final StartCondtionActivity activity;

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute)
    {
    }
}
