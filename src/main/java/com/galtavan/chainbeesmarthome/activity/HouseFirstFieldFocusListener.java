/*
 * Selects EnableHouseActivity's name icon and name hint while the bound field has focus, and
 * deselects both when focus leaves.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class HouseFirstFieldFocusListener implements View.OnFocusChangeListener {

    final EnableHouseActivity activity;

    HouseFirstFieldFocusListener(EnableHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        activity.nameIcon.setSelected(hasFocus);
        activity.nameHint.setSelected(hasFocus);
    }
}
