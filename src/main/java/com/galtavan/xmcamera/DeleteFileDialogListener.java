/*
 * Dialog button listener that deletes the file at the path given at construction, then shows the
 * done message on the camera activity; the clicked button index is not used.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.content.DialogInterface;

import com.lib.funsdk.support.FunPath;

/** Deletes a file when the dialog button is clicked */
final class DeleteFileDialogListener implements DialogInterface.OnClickListener {

    /** Field Summary */
    final ActivityGuideDeviceCamera activity;
    private final String filePath;

    /** Constructor */
    DeleteFileDialogListener(ActivityGuideDeviceCamera cameraActivity, String path) {
        activity = cameraActivity;
        filePath = path;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        FunPath.deleteFile(filePath);
        // Shown after the delete call returns, whatever it did.
        activity.showMessageRes(R.string.talk_photo_file_done);
    }
}
