/*
 * Stand-in for the UMEye player SDK's PlayerCore (it plays a peephole camera's P2P stream, which
 * can't be had here). It keeps the player state the app polls, draws a placeholder frame into the
 * preview and writes snapshots and record files where the app looks for them; no alarm comes.
 */
package com.Player.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.widget.ImageView;

import com.Player.Source.TAlarmFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlayerCore {
    /** States as PlayCoreGetCameraPlayerState reports them. */
    static final int STATE_WATCHING = 1, STATE_CONNECTING = 2, STATE_NOT_LINKED = 3;

    private final Context context;
    private ImageView preview;
    private volatile int state = STATE_NOT_LINKED;
    private String deviceId;
    private boolean pptMode;
    private boolean audioOpen;
    private boolean ppt;
    private boolean snapVideo;
    private File videoFile;

    public PlayerCore(Context context) {
        this.context = context;
    }

    public void InitParam(String address, int port, ImageView preview) {
        this.preview = preview;
    }

    public void SetPPtMode(boolean on) {
        pptMode = on;
    }

    public void OpenAudio() {
        audioOpen = true;
    }

    /** Connects to a camera: connecting first, watching from the next state poll on. */
    public int PlayP2P(String id, String user, String password, int channel, int stream) {
        deviceId = id;
        state = STATE_CONNECTING;
        return 0;
    }

    public void Stop() {
        if (snapVideo) {
            SetSnapVideo(false);
        }
        state = STATE_NOT_LINKED;
    }

    public int PlayCoreGetCameraPlayerState() {
        int now = state;
        if (now == STATE_CONNECTING) {
            state = STATE_WATCHING;
            showFrame();
        }
        return now;
    }

    /** 1 while watching. */
    public int GetPlayerState() {
        return state == STATE_WATCHING ? 1 : 0;
    }

    public boolean GetIsPPT() {
        return ppt;
    }

    public void StartPPTAudio() {
        ppt = true;
    }

    public void StopPPTAudio() {
        ppt = false;
    }

    /** Takes a snapshot into <external storage>/snapShot/. */
    public void SetSnapPicture(boolean snap) {
        if (!snap || state != STATE_WATCHING) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "snapShot");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, deviceId + "_" + now() + ".jpg"))) {
            frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // no room for the snapshot: nothing is written
        }
    }

    public boolean GetIsSnapVideo() {
        return snapVideo;
    }

    /** Records into <external storage>/videorecord/ while true; the file is closed when set false. */
    public void SetSnapVideo(boolean on) {
        if (on && !snapVideo) {
            File dir = new File(Environment.getExternalStorageDirectory(), "videorecord");
            dir.mkdirs();
            videoFile = new File(dir, deviceId + "_" + now() + ".mp4");
        } else if (!on && snapVideo && videoFile != null) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                videoFile = null;
            }
        }
        snapVideo = on;
    }

    public int CameraStartGetAlarmInfo() {
        return 1;
    }

    public int CameraStopGetAlarmInfo() {
        return 0;
    }

    /** The next alarm from the camera: none comes here. */
    public TAlarmFrame CameraGetAlarmInfo() {
        return null;
    }

    private Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        canvas.drawText(String.valueOf(deviceId), 10, 110, paint);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), 10, 140, paint);
        return bitmap;
    }

    private void showFrame() {
        final ImageView view = preview;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(frame());
                }
            });
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
