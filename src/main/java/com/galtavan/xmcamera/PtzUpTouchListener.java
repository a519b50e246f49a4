package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/** 
 * Ptz pan up Touch Listener 
 */
final class PtzUpTouchListener implements View.OnTouchListener {
    
    /**
     * Field Summary
     */
    final ActivityGuideDeviceCamera camera;

    /**
     * Up button: direction 0.
     */
    PtzUpTouchListener(ActivityGuideDeviceCamera cameraActivity) {
        camera = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // stop is false only while the button is pressed down; direction is the command, -1 for none
        boolean stop = true;
        int direction = -1;
        // Down sends direction
        // 0 with stop false. Up sends 0 with stop true. Move and other actions send -1 with stop
        // true.
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                camera.topBar.setBackground(camera.getResources().getDrawable(R.drawable.shangjian));
                direction = 0;
                stop = false;
                break;
            case MotionEvent.ACTION_UP:
                camera.topBar.setBackground(camera.getResources().getDrawable(R.drawable.bg_detail));
                Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                direction = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both branches break, so a move inside or outside the view is handled the same
                // way.
                if (Math.abs(event.getX()) > (float) view.getWidth() || Math.abs(event.getY()) > (float) view.getHeight())
                    break;
                break;
        }
        // Called for every touch event, so each move also sends a -1 command.
        ActivityGuideDeviceCamera.sendPtzCommand(camera, direction, stop);
        // Returns false, so the event is not consumed.
        return false;
    }
}
