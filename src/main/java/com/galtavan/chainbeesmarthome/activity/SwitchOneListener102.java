/*
 * Sends on and off commands with code "102" for one SwitchButtonOne. onStart sends the on value
 * paired with true and onStop sends the off value paired with false through
 * PMActivity.sendSwitchOne, each guarded by the device's is_online value.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.callback.LifecycleListener;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchOneListener102 implements LifecycleListener {
    final PMActivity activity;
    private final SwitchButtonOne switchButton;

    SwitchOneListener102(PMActivity activity, SwitchButtonOne switchButton) {
        this.activity = activity;
        this.switchButton = switchButton;
    }

    @Override
    public final void onStart() {
        // An is_online of 0 only shows a toast; a non-numeric value throws NumberFormatException
        // before any command is sent.
        if(Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
            this.activity.showToast(this.activity.getString(2131493112));
        } else {
            PMActivity.sendSwitchOne(this.activity, this.activity.deviceList.getDevice(), this.switchButton, "102", SwitchButtonOne.getOnValue(), true);
        }

    }

    @Override
    public final void onStop() {
        if(Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
            this.activity.showToast(this.activity.getString(2131493112));
        } else {
            PMActivity.sendSwitchOne(this.activity, this.activity.deviceList.getDevice(), this.switchButton, "102", SwitchButtonOne.getOffValue(), false);
        }

    }
}
