/*
 * When run, this starts the login check on the splash screen.
 */
package com.galtavan.chainbeesmarthome.activity;

final class SplashInitTask
    implements Runnable
{

    /**
     * The byte argument is never read. This constructor only delegates to the private one.
     */
    SplashInitTask(SplashActivity splashActivity, byte ignored)
    {
        this(splashActivity);
    }

    final SplashActivity activity;

    @Override
    public final void run()
    {
        activity.checkLogin();
    }

    private SplashInitTask(SplashActivity splashActivity)
    {
        activity = splashActivity;
    }

}
