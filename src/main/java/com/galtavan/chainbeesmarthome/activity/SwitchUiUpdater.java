/*
 * Runs on the UI thread after SwitchCommandCallback accepts a two-way switch command. It sets the
 * button's state to the byte that was sent.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.ui.TwoSwitchButton;

final class SwitchUiUpdater implements Runnable {
    final SwitchCommandCallback owner;
    private final TwoSwitchButton button;
    private final byte value;

    SwitchUiUpdater(SwitchCommandCallback owner, TwoSwitchButton button, byte value) {
        this.owner = owner;
        this.button = button;
        this.value = value;
    }

    @Override
    public final void run() {
        this.button.setState(this.value);
    }
}
