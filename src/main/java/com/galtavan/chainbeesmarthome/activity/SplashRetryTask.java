package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that leaves the splash for the login screen after a failed login.
 */
final class SplashRetryTask
    implements Runnable
{

    SplashRetryTask(LoginResultCallback loginResultCallback)
    {
        callback = loginResultCallback;
    }

    final LoginResultCallback callback;

    @Override
    public final void run()
    {
        callback.activity.startLogin();
    }
}
