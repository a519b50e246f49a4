/*
 * Handles a tap on a switch button by requesting the inverse of its current on flag through
 * DevinceFragment.toggleSwitch, for the device given at construction. For example, a button
 * showing off requests true.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SocketSwitchClickListener implements android.view.View.OnClickListener {

    final DevinceFragment fragment;
    private final SwitchButton button;
    private final NewDevice device;

    SocketSwitchClickListener(DevinceFragment devinceFragment, SwitchButton switchButton, NewDevice newDevice) {
        fragment = devinceFragment;
        button = switchButton;
        device = newDevice;
    }

    @Override
    public final void onClick(View view) {
        DevinceFragment.toggleSwitch(fragment, button, device, !button.on);
    }
}
