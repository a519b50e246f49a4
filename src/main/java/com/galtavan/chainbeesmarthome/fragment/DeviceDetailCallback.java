/*
 * On a 9999 reply, maps the reply data to a DeviceList with fastjson and hands it to
 * DeviceDetailRunnable on the UI thread for updateDeviceView. Other result codes and parse
 * failures show nothing to the user.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.DeviceList;

import org.json.JSONObject;

final class DeviceDetailCallback implements
        ResultCallback {


    final DevinceFragment fragment;

    DeviceDetailCallback(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        if (httpResult.resultCode == 9999)
            try {
                // Parsing with org.json first throws for data that is not a JSON object, before
                // fastjson maps it.
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                DeviceList deviceList = JSON.parseObject(jsonObject.toString(), DeviceList.class);
                fragment.getActivity().runOnUiThread(new DeviceDetailRunnable(this, deviceList));
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        return;
    }
}
