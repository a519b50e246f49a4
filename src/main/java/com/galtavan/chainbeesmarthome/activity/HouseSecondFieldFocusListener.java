/*
 * Keeps EnableHouseActivity's password icon and password hint selected exactly while the bound
 * field holds focus.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class HouseSecondFieldFocusListener implements View.OnFocusChangeListener {

    final EnableHouseActivity activity;

    HouseSecondFieldFocusListener(EnableHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.activity.passwordIcon.setSelected(hasFocus);
        this.activity.passwordHint.setSelected(hasFocus);
    }
}
