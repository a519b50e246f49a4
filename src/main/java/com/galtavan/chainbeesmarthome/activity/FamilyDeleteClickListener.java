/*
 * First step of deleting a family. The id is read from the House tag of the clicked view, and a
 * confirm dialog is shown whose buttons go to a FamilyDeleteDialogListener carrying that id.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

final class FamilyDeleteClickListener implements View.OnClickListener {
    final MyAllFamilyActivity activity;

    FamilyDeleteClickListener(MyAllFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String id = ((House) view.getTag()).getId();
        // The dialog is kept in loadingDialog, so both the cancel path and DeleteFamilyFinisher
        // can dismiss it.
        this.activity.loadingDialog = DialogUtil.showConfirmDialog(this.activity, this.activity.getString(2131493035), this.activity.getString(2131493156), new FamilyDeleteDialogListener(this, id));
    }
}
