/*
 * Stand-in for the zxing capture helper's CameraManager (it drives the phone's camera, which can't
 * be had here). Preview frames are the bitmaps handed to offerFrame; a frame asked for before one
 * is there is delivered when it comes.
 */
package com.mining.app.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private boolean open;
    private boolean previewing;
    private Bitmap frame;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * The holder is ignored and no camera opens, where the zxing helper opens the camera and
     * throws IOException on failure.
     */
    public synchronized void openCamera(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized void closeCamera() {
        stopPreview();
        open = false;
    }

    public synchronized void startPreview() {
        previewing = open;
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    /** Asks for one preview frame: it goes to handler as message what, with the Bitmap as obj. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
        deliver();
    }

    /** A new picture in front of the camera. */
    public synchronized void offerFrame(Bitmap bitmap) {
        frame = bitmap;
        deliver();
    }

    private void deliver() {
        if (previewing && previewHandler != null && frame != null) {
            previewHandler.obtainMessage(previewMessage, frame).sendToTarget();
            previewHandler = null;
            frame = null;
        }
    }
}
