/*
 * Reacts to message 256 by registering the fragment's camera device with FunSupport and opening
 * the camera guide screen for it, passing the device id and deviceSn as extras. Every other
 * message is ignored.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galtavan.xmcamera.ActivityGuideDeviceCamera;
import com.lib.funsdk.support.FunSupport;

final class DeviceAddHandler extends Handler {

    DeviceAddHandler(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 256:
                if (fragment.device != null) {
                    FunSupport.getInstance().addDevice(fragment.device);
                    Intent intent = new Intent(fragment.getActivity(), ActivityGuideDeviceCamera.class);
                    intent.putExtra("FUN_DEVICE_ID", fragment.device.getId());
                    intent.putExtra("FUN_DEVICE_PWD", fragment.deviceSn);
                    fragment.startActivity(intent);
                }
                // This runs whether or not a device was set, so every 256 message ends in
                // clearDevice.
                DevinceFragment.clearDevice(fragment);
                break;
        }
    }

    final DevinceFragment fragment;
}
