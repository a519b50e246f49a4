/*
 * Handles the reply to deleting a family. Progress is hidden first; then code 9999 toasts, removes
 * the house from the activity and posts DeleteFamilyFinisher, while any other code toasts the raw
 * reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

final class DeleteFamilyCallback implements ResultCallback {
    final MyAllFamilyActivity activity;
    private final String familyId;

    DeleteFamilyCallback(MyAllFamilyActivity activity, String familyId) {
        this.activity = activity;
        this.familyId = familyId;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            this.activity.showToast(this.activity.getString(2131493096));
            // The house is removed before DeleteFamilyFinisher logs out and restarts at the login
            // screen.
            MyAllFamilyActivity.removeHouse(this.activity, this.familyId);
            this.activity.runOnUiThread(new DeleteFamilyFinisher(this));
        } else {
            this.activity.showToast(result.data.toString());
        }

    }
}
