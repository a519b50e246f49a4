/*
 * Dialog button handler: it checks that the recorded file still exists, then hands it to the
 * system share chooser as a video stream.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** "Share" of the record-done dialog: offers the recorded video to the apps that can send it. */
final class ShareFileListener implements DialogInterface.OnClickListener {

    final ActivityGuideDeviceCamera camera;
    private final String filePath;

    ShareFileListener(ActivityGuideDeviceCamera cameraActivity, String path) {
        camera = cameraActivity;
        filePath = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null path, or a file deleted since recording, shows camera_record_missing and returns,
        // so no chooser opens with a stream that cannot be read.
        if (filePath == null || !new File(filePath).exists()) {
            camera.showMessageRes(R.string.camera_record_missing);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("video/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        camera.startActivity(Intent.createChooser(send, camera.getString(R.string.share_to_other)));
    }
}
