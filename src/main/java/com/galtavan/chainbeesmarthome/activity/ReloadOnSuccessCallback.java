/*
 * Hides the scene editor's progress when a clause-removal reply arrives. Result code 9999 parses
 * the body and branches on its integer code, and any other result code toasts the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

/**
 * After a clause removal, code 0 loads the clauses again and code 1 shows the server message.
 */
final class ReloadOnSuccessCallback implements ResultCallback {

    final EditSceneActivity activity;

    ReloadOnSuccessCallback(EditSceneActivity activity) {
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
                    // loadClauses starts a fresh request, so the list on screen changes only when
                    // that second reply arrives; codes other than 0 and 1 give no feedback, and a
                    // missing code is only logged.
                    activity.loadClauses();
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
