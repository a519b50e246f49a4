/*
 * Loads a device's port list and acts on it once the loading indicator is closed. A 9999 reply's
 * ports are parsed into NPort objects and stored on the device, and then port 101 decides what
 * opens. A value of "2" logs in with port 102's value and an empty password, "1" opens
 * CateyeActivity with ports 102 and 103, and any other value opens nothing. Other result codes
 * show the reply data as a message.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.activity.CateyeActivity;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.NPort;
import com.galtavan.chainbeesmarthome.model.NewDevice;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class DevicePortsCallback implements
        ResultCallback {


    final DevinceFragment fragment;
    private final NewDevice device;

    DevicePortsCallback(DevinceFragment devinceFragment, NewDevice newDevice) {
        fragment = devinceFragment;
        device = newDevice;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        fragment.dismissLoading();
        if (httpResult.resultCode == 9999) {
            try {
                ArrayList ports = (ArrayList) JSON.parseArray((new JSONObject(httpResult.data.toString())).getJSONArray("ports").toString(), NPort.class);
                // The ports are stored before the checks, so the device keeps them even when
                // nothing opens.
                device.setPorts(ports);
                if ("2".equals(device.getPort(101))) {
                    DevinceFragment.loginDevice(fragment, device.getPort(102), "");
                    return;
                }
                if ("1".equals(device.getPort(101))) {
                    Intent intent = new Intent(fragment.getActivity(), CateyeActivity.class);
                    intent.putExtra("devId", device.getPort(102));
                    // Port 103 holds the password typed when the camera was added.
                    intent.putExtra("devPwd", device.getPort(103));
                    fragment.startActivity(intent);
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            fragment.sendMessage(httpResult.data.toString());
        }
    }
}
