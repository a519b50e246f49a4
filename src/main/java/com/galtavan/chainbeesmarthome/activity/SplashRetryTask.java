package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that dismisses the splash progress after a failed login.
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
