/*
 * Sends on and off commands with code "101" for one SwitchButtonOne. onStart sends the on value
 * with true and onStop sends the off value with false, each through PMActivity.sendSwitchOne, but
 * only after checking that the device's is_online is not 0.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.callback.LifecycleListener;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchOneListener101 implements LifecycleListener {
    final PMActivity activity;
    private final SwitchButtonOne switchButton;

    SwitchOneListener101(PMActivity activity, SwitchButtonOne switchButton) {
        this.activity = activity;
        this.switchButton = switchButton;
    }

    @Override
    public final void onStart() {
        // An offline device gets a toast and no command. A non-numeric is_online throws
        // NumberFormatException, and the same check repeats in onStop.
        if(Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
        	this.activity.showToast(this.activity.getString(2131493112));
            return;
        }

        PMActivity.sendSwitchOne(this.activity, this.activity.deviceList.getDevice(), this.switchButton, "101", SwitchButtonOne.getOnValue(), true);
    }

    @Override
    public final void onStop() {
        if(Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
        	this.activity.showToast(this.activity.getString(2131493112));
            return;
        }

        PMActivity.sendSwitchOne(this.activity, this.activity.deviceList.getDevice(), this.switchButton, "101", SwitchButtonOne.getOffValue(), false);
    }
}
