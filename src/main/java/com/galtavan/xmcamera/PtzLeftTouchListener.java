/*
 * Pans the camera left while its button is held: a press highlights the top bar and sends
 * direction 2 with stop false, a release restores the bar and sends 2 with stop true, and any
 * other action sends -1 with stop true.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.MotionEvent;
import android.view.View;

/** Ptz pan Left Touch Listener */
final class PtzLeftTouchListener implements View.OnTouchListener {

    /* Field summary */
    final ActivityGuideDeviceCamera camera;

    /* Constructor */
    PtzLeftTouchListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // stop is false only while the button is pressed down; direction is the command, -1 for none
        boolean stop;
        // Left is command 2; it is kept only for down and up.
        int direction = 2;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.xiangzuojian));
                stop = false;
                break;
            case MotionEvent.ACTION_UP:
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.bg_detail));
                stop = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Whether the finger is inside or outside the view bounds, a move sends -1 with
                // stop true.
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
        // One command per event; unlike the down listener, a release sends stop only once.
        ActivityGuideDeviceCamera.sendPtzCommand(camera, direction, stop);
        // false leaves the event to the view's own handling.
        return false;
    }
}
