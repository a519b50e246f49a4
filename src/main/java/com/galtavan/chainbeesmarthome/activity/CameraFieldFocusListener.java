/*
 * Mirrors a field's focus onto the AddCameraActivity scan icon and tip text, selecting both while
 * it is focused and clearing both when focus leaves.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class CameraFieldFocusListener implements View.OnFocusChangeListener {

    final AddCameraActivity activity;

    CameraFieldFocusListener(AddCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        activity.scanIcon.setSelected(hasFocus);
        activity.tipText.setSelected(hasFocus);
    }
}
