/*
 * Dialog button listener that finishes the camera activity whichever button index it gets, so any
 * dialog it is attached to closes the screen.
 */
package com.galtavan.xmcamera;

import android.content.DialogInterface;

/* Closes the camera activity */
final class FinishActivityClickListener implements DialogInterface.OnClickListener {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /* Constructor */
    FinishActivityClickListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        camera.finish();
    }

}
