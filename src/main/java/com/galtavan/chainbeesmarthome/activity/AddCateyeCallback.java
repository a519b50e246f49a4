/*
 * Handles the reply to an add-cateye request for AddCateyeActivity. It hides the progress
 * indicator first. When the result code is 9999 and the JSON body's integer "code" is 0, it posts
 * a FinishActivityRunnable to the UI thread to close the page.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AddCateyeCallback implements ResultCallback {
    final AddCateyeActivity activity;

    // 构造函数
    AddCateyeCallback(AddCateyeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(result.data.toString());
                if (jsonObject.getInt("code") == 0) {
                    // 在主线程中关闭页面
                    this.activity.runOnUiThread(new FinishActivityRunnable(this));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-9999 result, on a non-zero code and on a JSON parse failure, so the raw
        // body is shown as a toast in each of those cases.
        this.activity.showToast(result.data.toString());
    }
}
