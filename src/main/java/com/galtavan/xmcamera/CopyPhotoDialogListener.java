package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.content.DialogInterface;

import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.utils.FileUtils;

import java.io.File;

/** Copies a photo into the photo folder unless it is already there */
final class CopyPhotoDialogListener implements DialogInterface.OnClickListener {

    /** Field Summary */
    final ActivityGuideDeviceCamera activity;
    private final String filePath;

    /** Constructor */
    CopyPhotoDialogListener(ActivityGuideDeviceCamera cameraActivity, String path) {
        activity = cameraActivity;
        filePath = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File sourceFile = new File(filePath);
        // The target keeps the source file name inside FunPath.PATH_PHOTO. A same-named file there
        // blocks the copy, even if its content differs.
        File targetFile = new File((new StringBuilder()).append(FunPath.PATH_PHOTO).append(File.separator).append(sourceFile.getName()).toString());
        if (targetFile.exists()) {
            activity.showMessageRes(R.string.talk_photo_shot_exist);
        } else {
            // Builds the same target path as targetFile. Keep both in step if the path rule
            // changes.
            FileUtils.copyFile(filePath, (new StringBuilder()).append(FunPath.PATH_PHOTO).append(File.separator).append(sourceFile.getName()).toString());
            // Success is reported without checking the copy's outcome.
            activity.showMessageRes(R.string.talk_photo_shot_done);
        }
    }
}
