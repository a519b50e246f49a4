/*
 * Handles a long press on a clause view by passing the Clause in its tag to the scene editor's
 * delete confirmation.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;

final class ClauseMenuLongClickListener implements View.OnLongClickListener {

    final EditSceneActivity activity;

    ClauseMenuLongClickListener(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A view whose tag is null passes null on to showDeleteConfirm.
        Clause c = (Clause) v.getTag();
        activity.showDeleteConfirm(c);
        return true;
    }
}
