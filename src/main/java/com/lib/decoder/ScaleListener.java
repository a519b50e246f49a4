/*
 * Applies pinch gestures to the layout size of a VideoDecoder. Each step multiplies the current
 * scale by the detector's factor and clamps it to [MIN_SCALE, MAX_SCALE]. It then resizes the view
 * through Change_RawPicture_Size, using the screen size in landscape and the first surface size in
 * portrait.
 */
package com.lib.decoder;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
 
	private VideoDecoder videoDecoder;
	
	ScaleListener(VideoDecoder videoDecoder) {
		super();
		this.videoDecoder = videoDecoder;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The old scale is kept so Change_RawPicture_Size can move the pinch anchor from the old
		// scale to the new one.
		videoDecoder.beforeScale = videoDecoder.scale;
		// For example, scale 1.8 times factor 1.5 gives 2.7, which is clamped to 2.0.
		videoDecoder.scale = videoDecoder.between(videoDecoder.scale * detector.getScaleFactor(),
				VideoDecoder.MIN_SCALE, VideoDecoder.MAX_SCALE);
		if (videoDecoder.isLanscape) {
			videoDecoder.Change_RawPicture_Size(videoDecoder,
					(int) (videoDecoder.mScreenHeight * videoDecoder.scale),
					(int) (videoDecoder.mScreenWidth * videoDecoder.scale));
		} else {
			videoDecoder.Change_RawPicture_Size(videoDecoder,
					(int) (videoDecoder.viewWidth * videoDecoder.scale),
					(int) (videoDecoder.viewHeight * videoDecoder.scale));
		}

		// Returning true marks the event as handled, so the next factor is measured from this
		// event rather than from the start of the pinch.
		return true;
	}
	
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
