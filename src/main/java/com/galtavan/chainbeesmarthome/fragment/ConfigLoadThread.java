package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

/**
 * Runs the update check off the UI thread and hands any result back to the activity's UI thread to
 * show a dialog.
 */
final class ConfigLoadThread extends Thread {
    final FristFragment fragment;

    ConfigLoadThread(FristFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SmartHomeApp.getInstance().version=VersionChecker.checkUpdate(fragment.getActivity().getBaseContext());
        // A null version means no dialog is posted, so only a found result reaches the UI thread.
        if(SmartHomeApp.getInstance().version != null){
            fragment.getActivity().runOnUiThread(new ShowDialogRunnable(this));
        }
    }
}
