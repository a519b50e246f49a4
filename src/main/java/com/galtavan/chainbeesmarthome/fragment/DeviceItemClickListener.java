/*
 * Handles a tap on a device row by taking the DeviceList stored in the view's tag and passing its
 * inner device to DevinceFragment.refreshDevice.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.DeviceList;

final class DeviceItemClickListener
        implements android.view.View.OnClickListener {

    final DevinceFragment fragment;

    DeviceItemClickListener(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceList deviceList = (DeviceList) view.getTag();
        DevinceFragment.refreshDevice(fragment, deviceList.getDevice());
    }
}
