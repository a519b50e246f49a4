/*
 * Handles the delete response for the device-name screen: progress is hidden first, code 0 closes
 * the activity, code 1 shows the server's message, and a resultCode other than 9999 shows the raw
 * data.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class EditDeviceNameDeleteCallback implements ResultCallback {
    final EditDeviceNameActivity activity;

    EditDeviceNameDeleteCallback(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                // Codes other than 0 and 1 leave the screen open with no feedback; a body that
                // fails to parse is only logged.
                if (obj.getInt("code") == 0) {
                    activity.finish();
                } else if (obj.getInt("code") == 1) {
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
