/*
 * Flips the switch button's on flag on each tap, then calls updateBackground so its look follows
 * the new state.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

final class SwitchButtonClickListener implements View.OnClickListener {
    final SwitchButton switchButton;

    SwitchButtonClickListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onClick(View view) {
        this.switchButton.on = !this.switchButton.on;
        this.switchButton.updateBackground();
    }
}
