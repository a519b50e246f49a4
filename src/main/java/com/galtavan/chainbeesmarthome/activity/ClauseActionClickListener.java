package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Clause;

/**
 * Handles the delete-clause dialog's buttons for one clause: cancel closes the dialog, confirm
 * removes the clause on the server.
 */
final class ClauseActionClickListener implements View.OnClickListener {

    final EditSceneActivity activity;
    private final Clause clause;

    ClauseActionClickListener(EditSceneActivity activity, Clause clause) {
        this.activity = activity;
        this.clause = clause;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            EditSceneActivity.dismissDeleteDialog(activity);
        } else if (v.getId() == R.id.confirm) {
            // Progress is shown before the request; the reload callback hides it when the response
            // arrives.
            activity.showProgress(activity.getString(R.string.data_subscribe));

            SmartHomeApi.removeSceneClause(this.clause.getId(), new ReloadOnSuccessCallback(activity));

            // The dialog closes right away instead of waiting for the server result.
            EditSceneActivity.dismissDeleteDialog(activity);
        }

    }
}
