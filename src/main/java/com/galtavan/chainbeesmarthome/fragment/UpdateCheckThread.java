package com.galtavan.chainbeesmarthome.fragment;

import android.app.Activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

/**
 * Runs the update check off the UI thread and hands any result back to the activity's UI thread to
 * show a dialog.
 */
final class UpdateCheckThread extends Thread {
    /**
     * The screen whose activity receives the result. It is read again after the check, so a
     * fragment that has left its activity by then gets no dialog.
     */
    final FristFragment fragment;

    UpdateCheckThread(FristFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This stores the result on the app object before any UI work, because
        // UpdateDialogRunnable reads it from there rather than from this thread.
        SmartHomeApp.getInstance().version=VersionChecker.checkUpdate(SmartHomeApp.getInstance());
        // A null version means no dialog is posted, so only a found result reaches the UI thread.
        // A screen the user has left by then gets none either.
        Activity activity = fragment.getActivity();
        if(SmartHomeApp.getInstance().version != null && activity != null){
            activity.runOnUiThread(new UpdateDialogRunnable(this));
        }
    }
}
