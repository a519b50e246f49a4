/*
 * Turns the device-list reply for AddDevicesActivity into DeviceList objects and passes them to
 * the activity's messageHandler as message 1001, so the list is applied by that handler rather
 * than in this callback. The progress indicator is hidden on every path. A non-9999 result shows
 * the body as a toast, while a parse failure is only logged.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.DeviceList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AddDevicesCallback implements ResultCallback {
    final AddDevicesActivity activity;

    // 构造函数
    AddDevicesCallback(AddDevicesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // 隐藏进度对话框
        this.activity.hideProgress();
        // No "code" field is checked here: any 9999 body that holds a "devices" array is accepted
        // as a list.
        if (result.resultCode == 9999) {
            try {
                // json
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // json数组
                JSONArray devices = jsonObject.getJSONArray("devices");
                // The org.json array is turned back into text so that fastjson can bind each
                // element to DeviceList.
                ArrayList<DeviceList> deviceLists = (ArrayList<DeviceList>) JSON.parseArray(devices.toString(),
                        DeviceList.class);
                // 发送
                Message msg = this.activity.messageHandler.obtainMessage(1001, deviceLists);
                this.activity.messageHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
