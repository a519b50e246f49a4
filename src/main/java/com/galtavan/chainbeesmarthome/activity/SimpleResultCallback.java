/*
 * Reports a scene-editor request outcome. The body is parsed as JSON: a string code of "0" toasts
 * success and reloads the clauses, and any other code toasts failure.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SimpleResultCallback implements ResultCallback {
    final EditSceneActivity activity;

    SimpleResultCallback(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // Unlike the sibling callbacks, this one leaves progress as it is and does not check
        // result.resultCode before parsing.
        try {
            JSONObject resultJson = new JSONObject(result.data.toString());
            // A missing code or a body that is not JSON throws JSONException: the failure toast.
            if (resultJson.getString("code").equals("0")) {
                activity.showToast("操作成功!");
                activity.loadClauses();
            } else {
                activity.showToast("操作失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("操作失败!");
        }
    }
}
