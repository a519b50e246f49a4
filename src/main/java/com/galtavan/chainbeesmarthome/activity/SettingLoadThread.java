/*
 * Runs the update check on a background thread for the settings screen and stores the result on
 * the app instance. It then shows the update dialog or an error toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

final class SettingLoadThread extends Thread
{

    SettingLoadThread(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    final SettingActivity activity;

    @Override
    public final void run()
    {
        SmartHomeApp.getInstance().version = VersionChecker.checkUpdate(activity.getApplicationContext());
        // The progress indicator is hidden whatever the check returned.
        activity.hideProgress();
        // A non-null version posts the update dialog to the UI thread; a null version shows a
        // toast instead.
        if (SmartHomeApp.getInstance().version != null)
        {
            activity.runOnUiThread(new SettingRefreshTask(this));
        }
        else
        {
            activity.showToast(activity.getString(2131493025));
        }
    }
}
