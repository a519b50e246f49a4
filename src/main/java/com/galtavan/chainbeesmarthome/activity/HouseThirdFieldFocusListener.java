/*
 * Selects EnableHouseActivity's confirm icon and confirm hint while the bound field is focused,
 * and clears both on blur.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class HouseThirdFieldFocusListener implements View.OnFocusChangeListener {

    final EnableHouseActivity activity;

    HouseThirdFieldFocusListener(EnableHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        activity.confirmIcon.setSelected(hasFocus);
        activity.confirmHint.setSelected(hasFocus);
    }
}
