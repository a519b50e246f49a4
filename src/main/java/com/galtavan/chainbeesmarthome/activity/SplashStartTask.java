/*
 * Opens the main screen from the splash screen, reached through the login callback that posts this
 * task.
 */
package com.galtavan.chainbeesmarthome.activity;

final class SplashStartTask
    implements Runnable
{

    SplashStartTask(LoginResultCallback loginResultCallback)
    {
        callback = loginResultCallback;
    }

    final LoginResultCallback callback;

    @Override
    public final void run()
    {
        callback.activity.startMain();
    }
}
