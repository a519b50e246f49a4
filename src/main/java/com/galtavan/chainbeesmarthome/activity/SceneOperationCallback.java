/*
 * Reports the outcome of running a scene after hiding progress. A 9999 reply whose string code is
 * "0" toasts the execute-scene string, and any other code toasts the execute-failed string. For
 * other result codes the body is parsed as JSON and its message field is toasted.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SceneOperationCallback implements ResultCallback {

    final MYAllSceneActivity activity;

    SceneOperationCallback(MYAllSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                // 处理 返回数据
                JSONObject dataJson = new JSONObject(result.data.toString());
                if (dataJson.getString("code") == null || !dataJson.getString("code").equals("0")) {
                    activity.showToast(activity.getString(R.string.execute_failed));
                    return;
                }
                activity.showToast(activity.getString(R.string.execute_scene));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Here the failed request's body is read as JSON, unlike the sibling callbacks that
            // toast it raw; a body that is not JSON, or that has no message, is logged and nothing
            // is shown.
            try {
                JSONObject dataJson = new JSONObject(result.data.toString());
                activity.showToast(dataJson.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
