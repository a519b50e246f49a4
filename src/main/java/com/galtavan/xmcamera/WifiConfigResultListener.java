package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

/** Handles the HTTP result of the WiFi config request */
final class WifiConfigResultListener implements ResultCallback {

    /* Field Summary */
    final ActivityGuideDeviceWifiConfig activity;

    /** Constructor */
    WifiConfigResultListener(ActivityGuideDeviceWifiConfig deviceWifiConfig) {
        activity = deviceWifiConfig;
    }

    /** On success show the done message and close the activity, otherwise show the error */
    @Override
    public final void onResult(HttpResult result) {
        // Only result code 9999 is treated as a reply worth parsing. Any other code, or a parse
        // failure, falls through to the generic connect-failed toast.
        if (result.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // A "code" of 0 in the body means success. Any other value shows the server's
                // "message" text and keeps the activity open.
                if (jsonObject.getInt("code") == 0) {
                    activity.showMessageRes(R.string.guide_device_smartconfig_done_next);
                    // finish() is posted to the UI thread because this callback may arrive on
                    // another thread.
                    activity.runOnUiThread(new FinishActivityRunnable(this));
                    return;
                }
                activity.showToast(jsonObject.getString("message"));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.showToast(activity.getString(R.string.guide_device_smartconfig_connect_failed));
    }
}
