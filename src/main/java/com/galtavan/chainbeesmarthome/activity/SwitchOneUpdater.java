/*
 * Runs on the UI thread after a successful single-switch command. It sets the button to the state
 * that was requested: true for the on value and false for the off value.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchOneUpdater implements Runnable {
    final SwitchOneCallback owner;
    private final SwitchButtonOne switchButton;
    private final boolean on;

    SwitchOneUpdater(SwitchOneCallback owner, SwitchButtonOne switchButton, boolean on) {
        this.owner = owner;
        this.switchButton = switchButton;
        this.on = on;
    }

    @Override
    public final void run() {
        this.switchButton.setState(this.on);
    }
}
