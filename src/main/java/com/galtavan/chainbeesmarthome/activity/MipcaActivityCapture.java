/*
 * Runs a camera barcode scan and returns its text and image to the calling activity. The camera
 * opens only once the preview surface exists: onResume opens it at once if the surface survived,
 * and otherwise surfaceCreated does. initCamera then creates the CaptureActivityHandler.
 * handleDecode receives a decoded result, beeps and vibrates, sets the activity result and
 * finishes. onPause quits the handler and closes the camera so the next onResume starts fresh. The
 * beep sound is prepared on resume and played only in normal ringer mode.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * Opens the camera, scans a barcode and returns the scanned text
 * and image to the caller.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

	/**
	 * Null until initCamera succeeds, and null again after onPause; getHandler returns it as it
	 * stands.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;//自定义聚焦框
	/**
	 * Whether the preview surface currently exists; surfaceCreated sets it and surfaceDestroyed
	 * clears it.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null on every resume and passed to the handler when it is created.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	/**
	 * Null when beeping is off or when preparing the sound failed.
	 */
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);

		// CameraManager is set up here, before any surface callback can reach openCamera.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		Button backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(new CaptureCloseClickListener(this));
		// The surface isn't ready yet at creation; surfaceCreated sets this.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// After a pause the surface may still exist, and then surfaceCreated won't fire again, so
		// the camera is opened here instead.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// PUSH_BUFFERS is required for camera preview before Android 3.0; later versions set
			// it automatically.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is skipped in silent or vibrate ringer mode, while vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Stops decoding and drops the handler, so initCamera builds a new one on the next
			// resume.
			handler.quit();
			handler = null;
		}
		// Releases the camera on every pause so it is free while this screen is hidden.
		CameraManager.get().closeCamera();
	}

	@Override
	protected void onDestroy() {
		// The inactivity timer is shut down before the base class tears down the activity.
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * Handles a scan result.
	 * @param result decoded result
	 * @param barcode scanned image
	 */
	public final void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = result.getText();
		// An empty text finishes without setResult, so the caller receives RESULT_CANCELED.
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
		}else {
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			// The scanned image goes into the result bundle as a Parcelable under "bitmap", next
			// to the text under "result".
			bundle.putParcelable("bitmap", barcode);
			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
		}
		MipcaActivityCapture.this.finish();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// If the camera can't be opened, the method returns before a handler is created, so no
		// decoding starts.
		try {
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is reused; a new one is built only when none exists.
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Keeps the camera from being opened twice when onResume has already done it.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The next onResume then waits for surfaceCreated again.
		hasSurface = false;

	}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final Handler getHandler() {
		return handler;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// The player is built only once; a later resume keeps the prepared player.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 10% of the stream volume on both channels.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If loading fails, the player is dropped, so playBeepSoundAndVibrate skips the
				// sound.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Listener for the end of the beep sound.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

}
