package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.MotionEvent;
import android.view.View;

/** Ptz pan Down Touch Listener */
final class PtzDownTouchListener implements View.OnTouchListener {

    /* Field Summary */
    final ActivityGuideDeviceCamera camera;

    /* Constructor */
    PtzDownTouchListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // stop is false only while the button is pressed down; direction is the command, -1 for none
        boolean stop;
        // Down button: direction 1. Every action except down and up resets direction to -1.
        int direction = 1;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.xiajian));
                stop = false;
                break;
            case MotionEvent.ACTION_UP:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.bg_detail));
                // Up sends direction 1 with stop true twice: once here and again at the shared
                // call below.
                ActivityGuideDeviceCamera.sendPtzCommand(camera, 1, true);
                stop = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both paths set the same values, so the bounds test has no effect.
                if (!(Math.abs(event.getX()) > (float) view.getWidth())
                        && !(Math.abs(event.getY()) > (float) view.getHeight())) {
                    stop = true;
                    direction = -1;
                    break;
                }
                stop = true;
                direction = -1;
                break;
            default:
                stop = true;
                direction = -1;
                break;
        }
        // Runs for every event, so a move sends -1 with stop true.
        ActivityGuideDeviceCamera.sendPtzCommand(camera, direction, stop);
        return false;
    }
}
