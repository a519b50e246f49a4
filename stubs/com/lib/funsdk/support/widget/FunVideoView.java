/*
 * Stand-in for the XM camera SDK's live video view (FunVideoView). No camera can be reached here, so
 * "playing" shows the device and stream as text, a snapshot is a small JPEG drawn with that text,
 * and a record is an empty file in the record folder.
 */
package com.lib.funsdk.support.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunStreamType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FunVideoView extends LinearLayout {
    /** True between startRecordVideo and stopRecordVideo. */
    public boolean bRecord;

    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnInfoListener infoListener;
    private FunStreamType streamType = FunStreamType.STREAM_MAIN;
    private boolean mediaSound;
    private boolean fishEye;
    private boolean playing;
    private boolean errorSent;
    private String devSn;
    private int channel;
    private String recordPath;
    private TextView frameText;

    public FunVideoView(Context context) {
        super(context);
        setUp(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    private void setUp(Context context) {
        setBackgroundColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        frameText = new TextView(context);
        frameText.setTextColor(Color.WHITE);
        addView(frameText);
    }

    public void setMediaSound(boolean on) {
        mediaSound = on;
    }

    public void setFishEye(boolean fishEye) {
        this.fishEye = fishEye;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    /** Starts the live stream of a device (serial, or the gateway IP of a camera in AP mode). */
    public void setRealDevice(String devSnOrIp, int channel) {
        this.devSn = devSnOrIp;
        this.channel = channel;
        boolean known = devSnOrIp != null
                && (FunSupport.getInstance().findDeviceBySn(devSnOrIp) != null || devSnOrIp.matches("[0-9.]+"));
        if (!known) {
            playing = false;
            if (!errorSent && errorListener != null) {
                // Reported once only: the caller answers this error by starting again.
                errorSent = true;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, -210009);
                    }
                });
            }
            return;
        }
        playing = true;
        frameText.setText(frameLabel());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (playing && preparedListener != null) {
                    preparedListener.onPrepared(null);
                }
            }
        });
    }

    public void stopPlayback() {
        playing = false;
        frameText.setText("");
    }

    public void setStreamType(FunStreamType type) {
        streamType = type;
    }

    public FunStreamType getStreamType() {
        return streamType;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return false;
    }

    /** Writes a snapshot into the temporary folder and returns its path; null when not playing. */
    public String captureImage(String path) {
        if (!playing) {
            return null;
        }
        File file = path != null ? new File(path) : new File(folder(FunPath.PATH_CAPTURE_TEMP), devSn + "_" + now() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(18);
        canvas.drawText(frameLabel(), 10, 80, paint);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), 10, 110, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public void startRecordVideo(String path) {
        if (!playing || bRecord) {
            return;
        }
        recordPath = path != null ? path : new File(folder(FunPath.PATH_VIDEO), devSn + "_" + now() + ".mp4").getAbsolutePath();
        bRecord = true;
    }

    public void stopRecordVideo() {
        if (!bRecord) {
            return;
        }
        bRecord = false;
        try {
            new File(recordPath).createNewFile();
        } catch (IOException e) {
            recordPath = null;
        }
    }

    /** The last record file. */
    public String getFilePath() {
        return recordPath;
    }

    private String frameLabel() {
        return devSn + "  CH" + (channel + 1) + "  " + (streamType == FunStreamType.STREAM_MAIN ? "HD" : "SD");
    }

    private File folder(String path) {
        File dir = path != null ? new File(path) : getContext().getCacheDir();
        dir.mkdirs();
        return dir;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
