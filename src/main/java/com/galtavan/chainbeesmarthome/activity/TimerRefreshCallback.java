/*
 * Completes a timer refresh for TimerTaskActivity by hiding the progress indicator. On a 9999
 * result with "code" "0" it calls reloadTimers so the list is fetched again. Other codes show
 * dev_data_load_error, and a non-9999 result shows the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

/**
 * Result of a timer refresh request. It reloads the timers only when "code" equals
 * "0".
 */
final class TimerRefreshCallback implements ResultCallback {
    final TimerTaskActivity activity;

    // 构造函数
    TimerRefreshCallback(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    // 回调类型
    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                // json
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // A missing "code" makes getString throw before the null test is reached, so the
                // catch logs it and no toast appears.
                boolean isSuccess = ((jsonObject.getString("code") != null)
                        && (jsonObject.getString("code").equals("0")));
                if (isSuccess) {
                    this.activity.reloadTimers();
                } else {
                    this.activity.showToast(this.activity.getString(R.string.dev_data_load_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
