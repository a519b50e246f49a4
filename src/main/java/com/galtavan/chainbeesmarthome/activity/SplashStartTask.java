package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that moves from the splash screen to the home screen on the UI thread.
 */
final class SplashStartTask
    implements Runnable
{

    SplashStartTask(LoginResultCallback loginresultcallback)
    {
        callback = loginresultcallback;
    }

    final LoginResultCallback callback;

    @Override
    public final void run()
    {
        callback.activity.startMain();
    }
}
