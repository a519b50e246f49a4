/*
 * Redraws the scene editor's clause list on the UI thread, using the clauses its owning callback
 * stored.
 */
package com.galtavan.chainbeesmarthome.activity;

final class UpdateClausesRunnable implements Runnable {

    final LoadSceneClausesCallback owner;

    UpdateClausesRunnable(LoadSceneClausesCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        EditSceneActivity.showClauses(owner.activity, owner.activity.clauses);
    }
}
