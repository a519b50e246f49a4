/*
 * Handles a device-management response: code 0 reloads the device list through loadDevices, code 1
 * shows the server's message, and other codes do nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class DevicesManagerCallback implements ResultCallback {
    final DevicesManagerActivity activity;

    DevicesManagerCallback(DevicesManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        // A resultCode other than 9999 shows the raw data instead; a parse error is only logged,
        // after progress has been hidden.
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                if (obj.getInt("code") == 0) {
                    activity.loadDevices();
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
