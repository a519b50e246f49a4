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
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // flag is false only while the button is pressed down; b is the direction, -1 for none
        boolean flag;
        // Down button: direction 1. Every action except down and up resets b to -1.
        int b = 1;

        switch (motionevent.getAction()) {
            case 0: // '\0'
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.xiajian));
                flag = false;
                break;
            case 1: // '\001'
                camera.topBar.setBackground(camera
                        .getResources()
                        .getDrawable(R.drawable.bg_detail));
                // Up sends direction 1 with flag true twice: once here and again at the shared
                // call below.
                ActivityGuideDeviceCamera.sendPtzCommand(camera, 1, true);
                flag = true;
                break;
            case 2: // '\002'
                // Both paths set the same values, so the bounds test has no effect.
                if (!(Math.abs(motionevent.getX()) > (float) view.getWidth())
                        && !(Math.abs(motionevent.getY()) > (float) view.getHeight())) {
                    flag = true;
                    b = -1;
                    break;
                }
                flag = true;
                b = -1;
                break;
            default:
                flag = true;
                b = -1;
                break;
        }
        // Runs for every event, so a move sends -1 with flag true.
        ActivityGuideDeviceCamera.sendPtzCommand(camera, b, flag);
        return false;
    }
}
