/*
 * Carries a parsed DeviceList onto the UI thread and passes it to
 * DevinceFragment.updateDeviceView, together with the fragment reached through the owning
 * callback.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.model.DeviceList;

final class DeviceDetailRunnable implements Runnable {


    final DeviceDetailCallback callback;
    private final DeviceList device;

    DeviceDetailRunnable(DeviceDetailCallback deviceDetailCallback, DeviceList deviceList) {
        callback = deviceDetailCallback;
        device = deviceList;
    }

    @Override
    public final void run() {
        DevinceFragment.updateDeviceView(callback.fragment, device);
    }
}
