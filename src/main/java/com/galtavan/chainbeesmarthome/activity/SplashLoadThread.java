/*
 * Runs the update check on a background thread and stores the result on the app instance. It does
 * no UI work and posts nothing back.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

final class SplashLoadThread extends Thread
{

    SplashLoadThread(SplashActivity splashActivity)
    {
        activity = splashActivity;
    }

    final SplashActivity activity;

    @Override
    public final void run()
    {
        SmartHomeApp.getInstance().version = VersionChecker.checkUpdate(activity.getApplicationContext());
    }
}
