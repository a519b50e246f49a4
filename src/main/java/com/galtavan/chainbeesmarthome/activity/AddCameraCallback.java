/*
 * Handles the reply to an add-camera request for AddCameraActivity. Only a result code of 9999
 * whose JSON body has "code" 0 posts FinishActivityTask to the UI thread and returns; every other
 * outcome falls through to a toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AddCameraCallback implements ResultCallback {
    final AddCameraActivity activity;

    AddCameraCallback(AddCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.resultCode == 9999) {
            try {
                JSONObject object = new JSONObject(result.data.toString());
                if (object.getInt("code") == 0) {
                    this.activity.runOnUiThread(new FinishActivityTask(this));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached on a non-9999 result, a "code" other than 0, or a body that fails to parse as
        // JSON; the raw reply text is shown as is.
        this.activity.showToast(result.data.toString());
    }
}
