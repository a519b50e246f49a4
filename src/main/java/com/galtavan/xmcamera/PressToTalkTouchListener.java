/*
 * Drives press-to-talk on the camera screen: every touch turns device sound on and updates the
 * sound button, a press starts talking and highlights the top bar, and a release stops talking and
 * restores the bar.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.MotionEvent;
import android.view.View;

/** Press To Talk Touch Listener */
final class PressToTalkTouchListener implements View.OnTouchListener {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /* Constructor */
    PressToTalkTouchListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            // Runs on every touch event, not just the press, so sound is on before talking starts.
            ActivityGuideDeviceCamera.markSoundOn(camera);
            camera.videoView.setMediaSound(true);
            camera.soundButton.setBackground(camera.getResources().getDrawable(R.drawable.jingyin01));
            // ACTION_DOWN starts talking and ACTION_UP stops it. Other actions only
            // repeat the setup above.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                camera.topBar.setBackground(camera.getResources().getDrawable(R.drawable.btn_do_record_bg_down));
                ActivityGuideDeviceCamera.startTalk(camera);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                camera.topBar.setBackground(camera.getResources().getDrawable(R.drawable.bg_detail));
                ActivityGuideDeviceCamera.stopTalk(camera);
            }
        } catch (Exception exception) {
            // Any exception is only printed; steps already done stay done.
            exception.printStackTrace();
        }
        // Returning false leaves the touch unconsumed so the view's own handling still runs.
        return false;
    }
}
