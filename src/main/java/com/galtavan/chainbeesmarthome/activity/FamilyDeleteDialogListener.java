/*
 * Handles the two buttons of the delete-confirmation dialog for one family id. One dismisses the
 * dialog; the other sends the delete request and shows a progress indicator.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class FamilyDeleteDialogListener implements View.OnClickListener {
    final FamilyDeleteClickListener owner;
    private final String familyId;

    FamilyDeleteDialogListener(FamilyDeleteClickListener owner, String familyId) {
        this.owner = owner;
        this.familyId = familyId;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == 2131362060) {
            MyAllFamilyActivity.dismissLoadingDialog(this.owner.activity);
        } else if (view.getId() == 2131362059) {
            // The dialog stays open on this path; DeleteFamilyFinisher dismisses it after a
            // successful delete.
            MyAllFamilyActivity.deleteFamily(this.owner.activity, this.familyId);
            this.owner.activity.showProgress(this.owner.activity.getString(2131493157));
        }

    }
}
