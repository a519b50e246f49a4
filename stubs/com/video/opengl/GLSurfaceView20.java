/* Stand-in for the XM camera SDK's OpenGL video view; only its zoom listener type is used. */
package com.video.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GLSurfaceView20 extends GLSurfaceView {

    /** Told of each pinch or drag with the current zoom factor. */
    public interface OnZoomListener {
        void onScale(float scale, View view, MotionEvent event);
    }

    public GLSurfaceView20(Context context) {
        super(context);
    }

    public GLSurfaceView20(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
