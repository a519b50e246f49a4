package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.MotionEvent;
import android.view.View;

/** Ptz pan Right Touch Listener */
final class PtzRightTouchListener implements View.OnTouchListener {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /** Constructor */
    PtzRightTouchListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // stop is false only while the button is pressed down; direction is the command, -1 for none
        boolean stop;
        // Right button: direction 3. Down and up keep 3; other actions send -1.
        int direction = 3;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.youjian));
                stop = false;
                break;
            case MotionEvent.ACTION_UP:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.bg_detail));
                stop = true;
                break;
            case MotionEvent.ACTION_MOVE:

                // Both paths set the same values, so the bounds test has no effect.
                if (!(Math.abs(event.getX()) > (float) view.getWidth())
                && !(Math.abs(event.getY()) > (float) view.getHeight())) {
                    direction = -1;
                    stop = true;
                    break;
                }
                direction = -1;
                stop = true;
                break;
            default:
                direction = -1;
                stop = true;
                break;
        }
        // Sent on every event; stop is false only for the initial press.
        ActivityGuideDeviceCamera.sendPtzCommand(camera, direction, stop);
        return false;
    }
}
