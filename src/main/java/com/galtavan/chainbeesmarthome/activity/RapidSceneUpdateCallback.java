/*
 * Handles a scene-update reply after hiding progress. With result code 9999, integer JSON code 0
 * sends message 20 to the activity's handler and code 1 toasts the server message; other result
 * codes toast the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Message;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class RapidSceneUpdateCallback implements ResultCallback {

    final EditSceneActivity activity;

    RapidSceneUpdateCallback(EditSceneActivity activity) {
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
                    // The handler receives only the what value, with no payload, so whatever it
                    // does must rely on the activity's own state; codes other than 0 and 1 show
                    // nothing.
                    Message msg = new Message();
                    msg.what = 20;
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
