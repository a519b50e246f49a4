package com.galtavan.xmcamera;

import android.content.DialogInterface;

/** Click listener that does nothing, so the dialog just closes */
final class CameraDialogDismissListener implements DialogInterface.OnClickListener {

    /** Field Summary */
    final ActivityGuideDeviceCamera camera;

    /** Constructor */
    CameraDialogDismissListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    /**
     * Intentionally empty: the dialog closes on its own after the click.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
