/*
 * On a long press, opens EditDeviceNameActivity with the DeviceList from the pressed view's tag as
 * the "device" extra.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;
import android.view.View;

import com.galtavan.chainbeesmarthome.activity.EditDeviceNameActivity;
import com.galtavan.chainbeesmarthome.model.DeviceList;

final class DeviceItemLongClickListener
        implements View.OnLongClickListener {

    final DevinceFragment fragment;

    DeviceItemLongClickListener(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeviceList deviceList = (DeviceList) view.getTag();
        Intent intent = new Intent(fragment.getActivity(), EditDeviceNameActivity.class);
        intent.putExtra("device", deviceList);
        fragment.startActivity(intent);
        // Returning false leaves the long press unconsumed, so Android can still deliver a click
        // for the same touch.
        return false;
    }
}
