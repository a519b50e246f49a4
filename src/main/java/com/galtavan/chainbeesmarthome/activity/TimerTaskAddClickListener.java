/*
 * Opens the start-condition screen for a timer label. It passes the label as model, the timer
 * screen's scene, and type 24 as extras.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;

final class TimerTaskAddClickListener
    implements android.view.View.OnClickListener
{

    TimerTaskAddClickListener(TimerTaskActivity timerTaskActivity, LableModel labelModel)
    {
        activity = timerTaskActivity;
        model = labelModel;
    }

    final TimerTaskActivity activity;
    private final LableModel model;

    @Override
    public final void onClick(View view)
    {
        // Any exception while building or starting the intent is only logged, leaving the user on
        // the timer screen.
        try
        {
            Intent intent = new Intent(activity, StartCondtionActivity.class);
            intent.putExtra("model", model);
            intent.putExtra("scene", activity.scene);
            intent.putExtra("type", 24);
            activity.startActivity(intent);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
