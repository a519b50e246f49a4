/*
 * Handles the member-delete dialog: cancel closes it, while confirm removes the row at position
 * from the adapter, asks the activity to remove the account, shows saving progress and closes the
 * dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Account;

final class MemberDeleteClickListener implements View.OnClickListener {
    final EditMyFamilyActivity activity;
    private final int position;
    private final Account account;

    MemberDeleteClickListener(EditMyFamilyActivity activity, int position, Account account) {
        this.activity = activity;
        // position and account are captured when the dialog is built, so both must refer to the
        // same member.
        this.position = position;
        this.account = account;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            activity.dismissDeleteDialog();
        } else if (v.getId() == R.id.confirm) {
            activity.memberAdapter.removeAccount(position);
            activity.removeMember(account);
            activity.showProgress(activity.getString(R.string.saving));
            activity.dismissDeleteDialog();
        }
    }
}
