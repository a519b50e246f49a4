/*
 * Loads the scene list for MYAllSceneActivity after hiding progress. A 9999 reply whose string
 * code is "0" has its scenes array turned by fastjson into Scene objects, which travel to
 * messageHandler in a message with what 10. A code other than "0" or any exception shows the
 * request-failed toast, and other result codes toast the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Scene;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class SceneListCallback implements ResultCallback {

    final MYAllSceneActivity activity;

    SceneListCallback(MYAllSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                // 处理 返回数据
                JSONObject dataJson = new JSONObject(result.data.toString());
                // {"code":"0","scenes":[...]}
                if (dataJson.getString("code") == null || !dataJson.getString("code").equals("0")) {
                    activity.showToast(activity.getString(R.string.data_request_failed));
                    return;
                }

                JSONArray scenesArray = dataJson.getJSONArray("scenes");
                // The cast relies on fastjson returning an ArrayList; a parse error shows the
                // request-failed toast.
                ArrayList<Scene> scenes = (ArrayList<Scene>) JSON.parseArray(scenesArray.toString(), Scene.class);

                // obtainMessage takes a pooled Message that carries 10 as what and the list as
                // obj, targeted at messageHandler; the list is applied to the screen there, not
                // here.
                Message msg = activity.messageHandler.obtainMessage(10, scenes);
                activity.messageHandler.sendMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast(activity.getString(R.string.data_request_failed));
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
