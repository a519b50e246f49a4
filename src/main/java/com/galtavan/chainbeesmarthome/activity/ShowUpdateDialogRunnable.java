package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted work that opens the activity's update dialog.
 */
final class ShowUpdateDialogRunnable implements Runnable {

    final LoadConfigThread owner;

    ShowUpdateDialogRunnable(LoadConfigThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Showing a dialog is UI work, so this must be posted to the main thread.
        owner.activity.showUpdateDialog();
    }
}
