/*
 * Handles the reply to an update request in the scene editor and hides progress first. On result
 * code 9999 the JSON body's integer code decides the outcome: 0 posts message 21 to the activity's
 * handler, and 1 toasts the server message. Other result codes toast the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Message;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class ExeOnOffUpdateCallback implements ResultCallback {

    final EditSceneActivity activity;

    ExeOnOffUpdateCallback(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();

        if (result.resultCode == 9999) {
            try {
                // 处理 返回数据
                JSONObject dataJson = new JSONObject(result.data.toString());
                if (dataJson.getInt("code") == 0) {
                    // Success is handed to the activity's handler as a message, not applied here,
                    // so the handler decides what changes on screen; codes other than 0 and 1 do
                    // nothing.
                    Message msg = new Message();
                    msg.what = 21;
                    activity.handler.sendMessage(msg);
                } else if (dataJson.getInt("code") == 1) {
                    activity.showToast(dataJson.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
