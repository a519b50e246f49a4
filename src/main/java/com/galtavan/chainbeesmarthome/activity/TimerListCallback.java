/*
 * Fills TimerTaskActivity's device and timer lists from a timer-list reply. On a 9999 result with
 * "code" "0", fastjson parses the "devices" and "timers" arrays into LableModel lists and stores
 * them on the activity. SetDevicesRunnable and SetTimersRunnable are then posted to show them.
 * Other codes show dev_data_load_error, a non-9999 result shows the raw body, and the progress
 * indicator is always hidden first.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.LableModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定时器回调
 */
final class TimerListCallback implements ResultCallback {
    final TimerTaskActivity activity;

    // 构造函数
    TimerListCallback(TimerTaskActivity activity) {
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
                boolean isSuccess = ((jsonObject.getString("code") != null) && (jsonObject.getString("code").equals("0")));
                if (isSuccess) {
                    // json数组
                    JSONArray devices = jsonObject.getJSONArray("devices");
                    // Both arrays are read before either field is assigned. If either key is
                    // missing, getJSONArray throws, the catch only logs it, and both old lists
                    // stay in place.
                    JSONArray timers = jsonObject.getJSONArray("timers");
                    // 转换为数组
                    activity.deviceList = (ArrayList<LableModel>) JSON.parseArray(devices.toString(), LableModel.class);
                    activity.timerList = (ArrayList<LableModel>) JSON.parseArray(timers.toString(), LableModel.class);
                    activity.runOnUiThread(new SetDevicesRunnable(this));
                    activity.runOnUiThread(new SetTimersRunnable(this));
                } else {
                    activity.showToast(activity.getString(R.string.dev_data_load_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
