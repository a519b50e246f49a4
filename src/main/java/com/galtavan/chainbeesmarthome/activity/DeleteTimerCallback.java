/*
 * Handles the delete-timer reply that TimerButtonClickListener requests for TimerTaskActivity. The
 * progress indicator is hidden first. Integer code 0 calls reloadTimers so the list is fetched
 * again, code 1 shows the server's "message", and a non-9999 result shows the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

/**
 *删除定时器回调
 */
final class DeleteTimerCallback implements ResultCallback {
    final TimerTaskActivity activity;

    // 构造函数
    DeleteTimerCallback(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    // 回调类型
    @Override
    public final void onResult(HttpResult result) {
        // 隐藏进度对话框
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                // json
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // Any other code leaves the screen unchanged with no toast. A missing "code"
                // throws and is only logged below.
                if (jsonObject.getInt("code") == 0) {
                    this.activity.reloadTimers();
                } else if (jsonObject.getInt("code") == 1) {
                    //显示错误信息
                    this.activity.showToast(jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //显示错误信息
            this.activity.showToast(result.data.toString());
        }
    }
}
