/*
 * Reports the outcome of a scene-device request as one of two fixed toast texts. The choice
 * depends on whether the reply's code field equals the string 0.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SceneDevResultCallback implements ResultCallback {
    SceneDevResultCallback(SceneDevActivity sceneDevActivity)
    {
        activity = sceneDevActivity;
    }

    final SceneDevActivity activity;

    @Override
    public final void onResult(HttpResult httpResult)
    {
        try {
            JSONObject jsonObject = new JSONObject(httpResult.data.toString());
            if (jsonObject.getString("code").equals("0")) {
                activity.showToast("\u6210\u529F");
            } else {
                activity.showToast("\u5931\u8D25");
            }
        } catch (JSONException e) {
            // A body that is not JSON, or has no code, is only logged. No toast appears, and the
            // result code is never checked.
            e.printStackTrace();
        }
    }
}
