/* Stand-in for the XM camera SDK (FunSDK): the folders where shots, records and temporary files go. */
package com.lib.funsdk.support;

import android.content.Context;

import java.io.File;

public class FunPath {
    public static String PATH_PHOTO;
    public static String PATH_VIDEO;
    public static String PATH_CAPTURE_TEMP;

    /** Sets the folders under the app's external (else internal) files folder and creates them. */
    static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, "xmcamera");
        PATH_PHOTO = mkdirs(new File(root, "photo"));
        PATH_VIDEO = mkdirs(new File(root, "video"));
        PATH_CAPTURE_TEMP = mkdirs(new File(root, "temp"));
    }

    private static String mkdirs(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
