package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted work that loads the scene's clauses again.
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
