/*
 * Handles the member-removal response after the row has already left the adapter: success needs no
 * action, and a resultCode other than 9999 shows the raw data.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class MemberDeleteCallback implements ResultCallback {
    final EditMyFamilyActivity activity;

    MemberDeleteCallback(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                // The condition holds only when code is 1, so code 0 and any other code pass
                // silently.
                if (obj.getInt("code") != 0 && obj.getInt("code") == 1) {
                    activity.showToast(obj.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
