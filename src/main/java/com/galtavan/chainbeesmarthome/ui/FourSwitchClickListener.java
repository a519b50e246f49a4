/*
 * Sends each tap on one of four text views to FourSwitchButton.dispatchSwitch, with the matching
 * entry of the button's operateValues. Taps on any other view id are ignored.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class FourSwitchClickListener implements View.OnClickListener {
    final FourSwitchButton switchButton;

    FourSwitchClickListener(FourSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onClick(View view) {
        // operateValues must hold at least four entries: index 0 to 3 follow textview1 to
        // textview4.
        if (R.id.textview1 == view.getId()) {
            FourSwitchButton.dispatchSwitch(this.switchButton, this.switchButton.operateValues[0]);
        } else if (R.id.textview2 == view.getId()) {
            FourSwitchButton.dispatchSwitch(this.switchButton, this.switchButton.operateValues[1]);
        } else if (R.id.textview3 == view.getId()) {
            FourSwitchButton.dispatchSwitch(this.switchButton, this.switchButton.operateValues[2]);
        } else if (R.id.textview4 == view.getId()) {
            FourSwitchButton.dispatchSwitch(this.switchButton, this.switchButton.operateValues[3]);
        }
    }
}
