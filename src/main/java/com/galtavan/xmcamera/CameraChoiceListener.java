package com.galtavan.xmcamera;

import android.content.DialogInterface;

/**
 * Dialog option 0 runs openImageGrid. Every other index, including negative button ids, runs
 * openRecordVideo.
 */
final class CameraChoiceListener implements DialogInterface.OnClickListener {

    /** Field Summary */
    final ActivityGuideDeviceCamera camera;

    /** Constructor */
    CameraChoiceListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses default rather than case 1, so any added option also goes to openRecordVideo.
        switch(which) {
            case 0:
                ActivityGuideDeviceCamera.openImageGrid(camera);
                break;
            default:
                ActivityGuideDeviceCamera.openRecordVideo(camera);
                break;
        }
    }
}
