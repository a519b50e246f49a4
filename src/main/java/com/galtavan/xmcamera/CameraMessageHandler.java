/*
 * Dispatches camera messages on the Looper of the thread that builds it: 0x103 shows the snapshot
 * dialog for a path, 0x100 starts playback, and 0x104 turns media sound on; other codes are
 * ignored.
 */
package com.galtavan.xmcamera;

import android.os.Handler;
import android.os.Message;

/** Handler for the camera message queue */
final class CameraMessageHandler extends Handler {

    /** Field Summary */
    final ActivityGuideDeviceCamera camera;

    /** Constructor */
    CameraMessageHandler(ActivityGuideDeviceCamera cameraActivity) {
        super();
        camera = cameraActivity;
    }

    /** Message handler */
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0x103:
                // obj must be a String path here, or the cast throws.
                String imagePath = (String) message.obj;
                ActivityGuideDeviceCamera.showSnapshotDialog(camera, imagePath);
                break;
            case 0x100:
                camera.startPlayback();
                break;
            case 0x104:
                camera.videoView.setMediaSound(true);
                break;
            default:
                break;
        }
    }
}
