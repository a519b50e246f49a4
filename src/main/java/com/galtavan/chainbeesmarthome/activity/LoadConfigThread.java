package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

/**
 * Background thread that asks for version information and stores it on the application instance.
 */
final class LoadConfigThread extends Thread {
    final AboutUsActivity activity;

    LoadConfigThread(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This runs off the UI thread. A null result means the check failed.
        SmartHomeApp.getInstance().version = VersionChecker.checkUpdate(activity.getApplicationContext());
        activity.hideProgress();
        // The update dialog is posted to the UI thread; the toast call is made directly from this thread.
        if (SmartHomeApp.getInstance().version != null)
            activity.runOnUiThread(new ShowUpdateDialogRunnable(this));
        else
            activity.showToast(activity.getString(R.string.load_fail));
    }
}
