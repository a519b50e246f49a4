package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that leaves the splash for the login screen after a failed login.
 */
final class SplashRetryTask
    implements Runnable
{

    SplashRetryTask(LoginResultCallback loginresultcallback)
    {
        callback = loginresultcallback;
    }

    final LoginResultCallback callback;

    @Override
    public final void run()
    {
        callback.activity.startLogin();
    }
}
