/*
 * A long press opens the timer screen's confirm dialog for the LableModel kept in the view's tag.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;

final class TimerLabelLongClickListener
    implements android.view.View.OnLongClickListener
{

    TimerLabelLongClickListener(TimerTaskActivity timerTaskActivity)
    {
        activity = timerTaskActivity;
    }

    final TimerTaskActivity activity;

    @Override
    public final boolean onLongClick(View view)
    {
        activity.showConfirmDialog((LableModel)view.getTag());
        // True marks the event as handled, so a click does not also fire.
        return true;
    }
}
