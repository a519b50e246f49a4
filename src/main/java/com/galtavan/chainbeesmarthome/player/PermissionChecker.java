package com.galtavan.chainbeesmarthome.player;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galtavan.chainbeesmarthome.callback.VoidCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the camera screens need (camera, microphone for talk, storage for
 * snapshots and records up to API 28). check tells the caller whether it has to wait: when it
 * returns true, the callback runs once the user has answered (the activity forwards
 * onRequestPermissionsResult here).
 */
public final class PermissionChecker {
    /**
     * Only results carrying this code run the callback.
     */
    static final int REQUEST_CODE = 0x5043;

    private final VoidCallback callback;

    private PermissionChecker(VoidCallback callback) {
        this.callback = callback;
    }

    public static PermissionChecker create(VoidCallback callback) {
        return new PermissionChecker(callback);
    }

    /** False when every permission is granted already; otherwise asks for the missing ones and returns true. */
    public boolean check(Activity activity) {
        // Before API 23 permissions are granted at install, so there is nothing to ask and no
        // waiting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        List<String> wanted = new ArrayList<String>();
        wanted.add(Manifest.permission.CAMERA);
        wanted.add(Manifest.permission.RECORD_AUDIO);
        // Storage is asked for only up to API 28.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : wanted) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing is missing: the caller goes on at once, and the callback is not called.
        if (missing.isEmpty()) {
            return false;
        }
        // Only the missing ones are requested, so an already granted permission is never asked
        // again.
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return true;
    }

    /** The user answered: the caller goes on (a denied permission only disables what needs it). */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read, so the callback runs whether the user granted or denied.
        if (requestCode == REQUEST_CODE && callback != null) {
            callback.onDone();
        }
    }
}
