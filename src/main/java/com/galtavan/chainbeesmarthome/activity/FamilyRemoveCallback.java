/*
 * Handles the leave-family response: code 0 hands control to onFamilyRemoved, and any other code
 * shows the result object as a toast. resultCode is not checked here, so a body that is not JSON
 * fails to parse and is only logged.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class FamilyRemoveCallback implements ResultCallback {
    final EditMyFamilyActivity activity;

    FamilyRemoveCallback(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // leaveFamily's progress would otherwise stay up (it cannot be cancelled) when the server refuses.
        activity.hideProgress();
        try {
            JSONObject obj = new JSONObject(result.data.toString());
            if (obj.getInt("code") == 0) {
                activity.onFamilyRemoved();
            } else {
                activity.showToast(result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
