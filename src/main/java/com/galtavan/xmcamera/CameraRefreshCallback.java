package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.callback.VoidCallback;

/**
 * Re-creates the player once the awaited operation reports done.
 */
final class CameraRefreshCallback implements VoidCallback {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /**
     * Creates a new instance of CameraRefreshCallback.
     */
    CameraRefreshCallback(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    /** initialize player when the callback fires */
    @Override
    public final void onDone() {
        camera.initPlayer();
    }
}
