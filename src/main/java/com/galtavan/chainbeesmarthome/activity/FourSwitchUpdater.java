/*
 * Runs on the UI thread once a four-way switch command succeeds. It sets the button's selected
 * value to the stored index, cast to a byte.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.ui.FourSwitchButton;

final class FourSwitchUpdater implements Runnable {
    final FourSwitchCallback owner;
    private final FourSwitchButton button;
    private final int index;

    FourSwitchUpdater(FourSwitchCallback owner, FourSwitchButton button, int index) {
        this.owner = owner;
        this.button = button;
        this.index = index;
    }

    @Override
    public final void run() {
        this.button.setSelectedValue((byte)this.index);
    }
}
