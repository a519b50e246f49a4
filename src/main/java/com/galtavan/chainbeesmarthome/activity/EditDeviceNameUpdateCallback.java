package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

/**
 * Result of updating the device. A chosen room, kept as the room view's tag, triggers a follow-up
 * step.
 */
final class EditDeviceNameUpdateCallback implements ResultCallback {
    final EditDeviceNameActivity activity;

    EditDeviceNameUpdateCallback(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                if (obj.getInt("code") == 0) {
                    // When the tag is set, moveToRoom continues the flow, so loading is not
                    // hidden here.
                    if (activity.roomText.getTag() != null) {
                        activity.moveToRoom(activity.roomText.getTag().toString());
                    } else {
                        activity.hideProgress();
                        activity.finish();
                    }
                    // Returning early skips the hideProgress call at the end, which covers every
                    // other outcome.
                    return;
                } else if (obj.getInt("code") == 1) {
                    activity.showToast(obj.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
        activity.hideProgress();
    }
}
