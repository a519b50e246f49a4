package com.galtavan.chainbeesmarthome.player;

import com.galtavan.chainbeesmarthome.http.HttpHelper;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one device and its current port values from the cloud on the thread that runs it, and hands
 * the result to the callback (the same request as SmartHomeApi.findDeviceOne).
 */
public final class DeviceStatusTask implements Runnable {
    private final String deviceId;
    private final ResultCallback callback;

    public DeviceStatusTask(String deviceId, ResultCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", deviceId);
        } catch (JSONException e) {
            return;
        }
        HttpResult result = HttpHelper.doPost("http://home-api.example:8822/api/logon/device/find_one", jsonObject.toString());
        callback.onResult(result);
    }
}
