/*
 * Turns taps on two view ids into onStart or onStop on the button's listener. Start fires only
 * while the button is off, and stop only while it is on, so a repeated tap sends nothing. Calls
 * are skipped when no listener is set.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

final class SwitchButtonOneClickListener implements View.OnClickListener {
    final SwitchButtonOne switchButtonOne;

    SwitchButtonOneClickListener(SwitchButtonOne switchButtonOne) {
        this.switchButtonOne = switchButtonOne;
    }

    @Override
    public void onClick(View view) {
        if (2131362172 == view.getId()) {
            if (!this.switchButtonOne.isOn() && this.switchButtonOne.listener != null)
                this.switchButtonOne.listener.onStart();
        } else if (2131362173 == view.getId()) {
            if (this.switchButtonOne.isOn() && this.switchButtonOne.listener != null)
                this.switchButtonOne.listener.onStop();
        }
    }
}
