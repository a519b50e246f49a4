/*
 * Handles a long press on a clause row by reading the Clause from the view's tag and asking the
 * scene editor to confirm deleting it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;

final class ClauseDeleteLongClickListener implements View.OnLongClickListener {

    final EditSceneActivity activity;

    ClauseDeleteLongClickListener(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The tag must hold a Clause; any other type throws ClassCastException.
        Clause c = (Clause) v.getTag();
        activity.showDeleteConfirm(c);
        return true;
    }
}
