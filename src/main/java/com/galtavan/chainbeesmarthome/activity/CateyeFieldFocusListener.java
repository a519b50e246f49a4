/*
 * Highlights the icon and label that belong to whichever of two password fields on
 * ModifyCateyeActivity gains or loses focus.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class CateyeFieldFocusListener implements View.OnFocusChangeListener {

    final ModifyCateyeActivity activity;

    CateyeFieldFocusListener(ModifyCateyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The view id picks the pair: passwordEdit drives the first icon and label, confirmEdit
        // the second, and a focus change on any other view is ignored.
        switch (view.getId()) {
            case R.id.passwordEdit:
                activity.firstIcon.setSelected(hasFocus);
                activity.firstLabel.setSelected(hasFocus);
                break;
            case R.id.confirmEdit:
                activity.secondIcon.setSelected(hasFocus);
                activity.secondLabel.setSelected(hasFocus);
                break;
            default:
                return;
        }

    }
}
