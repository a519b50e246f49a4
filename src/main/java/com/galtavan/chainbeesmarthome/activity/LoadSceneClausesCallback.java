/*
 * Loads a scene's clauses into the scene editor after hiding progress. A 9999 reply must carry the
 * string code "0"; then the scene's clauses array is turned by fastjson into Clause objects and
 * stored on activity.clauses. UpdateClausesRunnable shows them on the UI thread, and other result
 * codes toast the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Clause;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoadSceneClausesCallback implements ResultCallback {

    final EditSceneActivity activity;

    LoadSceneClausesCallback(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();

        if (result.resultCode == 9999) {
            try {
                // 处理 返回数据
                JSONObject initData = new JSONObject(result.data.toString());
                // {"code":"0","scene":{"clauses":[...]}}
                if (initData.getString("code") == null || !initData.getString("code").equals("0")) {
                    // For a code other than "0", the request-failed toast is shown and the current
                    // clause list is left as it was.
                    activity.showToast(activity.getString(R.string.data_request_failed));
                    return;
                }

                JSONArray clausesArray = initData.getJSONObject("scene").getJSONArray("clauses");
                // The list is stored before the runnable is posted, so the runnable reads the new
                // list; an exception before this point leaves the old list in place.
                activity.clauses = (ArrayList<Clause>) JSON.parseArray(clausesArray.toString(), Clause.class);

                activity.runOnUiThread(new UpdateClausesRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
