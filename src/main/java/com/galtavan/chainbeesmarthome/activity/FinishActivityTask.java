/*
 * Closes the activity held by the add-camera callback, reached through that callback's activity
 * field.
 */
package com.galtavan.chainbeesmarthome.activity;

final class FinishActivityTask
    implements Runnable
{

    FinishActivityTask(AddCameraCallback addCameraCallback)
    {
        callback = addCameraCallback;
    }

    final AddCameraCallback callback;

    @Override
    public final void run()
    {
        callback.activity.finish();
    }
}
