package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted work that only dismisses the activity's progress display.
 */
final class ReloadSceneRunnable implements Runnable {

    final EditSceneActivity activity;

    ReloadSceneRunnable(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadClauses();
    }
}
