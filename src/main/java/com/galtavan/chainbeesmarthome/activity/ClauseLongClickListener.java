/*
 * Handles a long press by taking the Clause from the pressed view's tag and opening the scene
 * editor's delete confirmation for it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;

final class ClauseLongClickListener implements View.OnLongClickListener {

    final EditSceneActivity activity;

    ClauseLongClickListener(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        Clause c = (Clause) v.getTag();
        activity.showDeleteConfirm(c);
        // Returning true consumes the long press, so no click is delivered when the finger lifts.
        return true;
    }
}
