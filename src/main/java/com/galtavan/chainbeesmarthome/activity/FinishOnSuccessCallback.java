/*
 * Processes a scene-editor reply after hiding progress. For result code 9999 the body is read as
 * JSON, and integer code 0 closes the activity while code 1 toasts the message field. Other result
 * codes toast the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class FinishOnSuccessCallback implements ResultCallback {

    final EditSceneActivity activity;

    FinishOnSuccessCallback(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();

        if (result.resultCode == 9999) {
            try {
                // 处理 返回数据
                JSONObject dataJson = new JSONObject(result.data.toString());
                // No other code gives feedback, and a malformed body or a missing code is caught
                // and printed as a stack trace.
                if (dataJson.getInt("code") == 0) {
                    activity.finish();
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
