package com.galtavan.chainbeesmarthome.player;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

/**
 * Reads one device and its current port values from the cloud (SmartHomeApi.findDeviceOne) and
 * hands the result to the callback.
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
        // Runs on whichever thread runs this task. deviceId is not checked, and the callback goes
        // to SmartHomeApi unchanged.
        SmartHomeApi.findDeviceOne(deviceId, callback);
    }
}
