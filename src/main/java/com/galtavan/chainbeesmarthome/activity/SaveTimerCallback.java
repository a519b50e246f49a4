package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of saving a timer. It does not check resultCode before parsing.
 */
final class SaveTimerCallback implements ResultCallback {
    final TimerTaskActivity activity;

    SaveTimerCallback(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        try {
            // result.data is parsed regardless of resultCode, so a non-JSON error body falls into
            // the catch, which shows the failure toast.
            JSONObject jsonObject = new JSONObject(result.data.toString());
            if (jsonObject.getString("code").equals("0")) {//0成功
                this.activity.showToast("操作成功!");
                // On success the timers are reloaded (reloadTimers shows the progress, and
                // TimerListCallback hides it); no progress is up on failure.
                this.activity.reloadTimers();
            } else {
                this.activity.showToast("操作失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("操作失败!");
        }
    }
}
