/*
 * Dialog button listener that switches the camera view to the secondary stream and restarts
 * playback, whichever button index it gets.
 */
package com.galtavan.xmcamera;

import android.content.DialogInterface;

import com.lib.funsdk.support.models.FunStreamType;

/** Secondary Stream Click Listener */
final class SecondaryStreamClickListener implements DialogInterface.OnClickListener {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /* Constructor */
    SecondaryStreamClickListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Set before startPlayback so the new playback uses the secondary stream.
        camera.videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
        camera.startPlayback();
    }

}
