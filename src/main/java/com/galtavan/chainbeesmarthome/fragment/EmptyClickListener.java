/*
 * Does nothing on click. Setting it as a view's click listener still makes that view clickable, so
 * the view takes taps.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    final DevinceFragment fragment;

    EmptyClickListener(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final void onClick(View view) {
    }
}
