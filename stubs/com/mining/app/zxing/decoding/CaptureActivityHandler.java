/*
 * Stand-in for the zxing capture helper's CaptureActivityHandler (small working replacement): it
 * decodes the preview frames CameraManager gives it with zxing core and hands the first Result to
 * the capture screen's handleDecode(Result, Bitmap).
 */
package com.mining.app.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mining.app.zxing.camera.CameraManager;

import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes camera preview frames with zxing core, asking CameraManager for another frame after each
 * miss, and passes the first Result and its frame to the screen's handleDecode, found by
 * reflection.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;

    private final Activity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    /** decodeFormats and characterSet may be null: every format, default charset. */
    public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Decoding runs here on the main thread, whereas the zxing helper's handler passes frames
        // to a separate decode thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(this, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != DECODE || !running) {
            return;
        }
        Bitmap frame = (Bitmap) message.obj;
        Result result = decode(frame);
        if (result == null) {
            CameraManager.get().requestPreviewFrame(this, DECODE);
            return;
        }
        running = false;
        try {
            Method handleDecode = activity.getClass().getMethod("handleDecode", Result.class, Bitmap.class);
            handleDecode.invoke(activity, result, frame);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("capture screen without handleDecode(Result, Bitmap)", e);
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public void quit() {
        running = false;
        CameraManager.get().stopPreview();
        removeMessages(DECODE);
    }
}
