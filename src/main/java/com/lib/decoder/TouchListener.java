/*
 * Turns touches on the video view into pan and pinch-zoom state held in the shared VideoDecoder:
 * bitmapScale, the scaled size mScaleBitmapW/H, the offsets mStartX/mStartY and the IS_* edge
 * flags. With one finger it drags only while zoomed. Two fingers at least MIN_SPCE apart zoom from
 * the scale and offset held when the pinch began, and lifting a finger ends either mode. Drag
 * moves are clamped so the offsets stay inside the overflow of the scaled picture, and the
 * decoder's listener, when set, hears the scale on down, up and move.
 */
package com.lib.decoder;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener{
	final VideoDecoder videoDecoder;

	TouchListener(VideoDecoder videoDecoder){
		this.videoDecoder = videoDecoder;
		startPoint = new PointF();
		matrix = new Matrix();
		currentMatrix = new Matrix();
		start = new PointF();
		mid = new PointF();
		startOffset = new PointF();
	}
	/**
	 * These are the pinch limits for bitmapScale: each zoom move clamps its result into
	 * [MIN_SCALE, MAX_SCALE].
	 */
	private static final float MAX_SCALE = 4.0f;
	private static final float MIN_SCALE = 1.0f;
	/**
	 * This is the smallest spacing in pixels between the first two fingers for a pinch to start or
	 * update, which also keeps oldDist from being a near-zero divisor.
	 */
	private static final float MIN_SPCE = 10.0f;
	private static final int ZOOM = 2;
	private static final int DRAG = 1;
	/**
	 * This is the slack allowed past each edge when a drag is clamped; at 0 a picture edge may
	 * reach the view edge but not pass it.
	 */
	private static final int MIN_DISTANCE = 0;
	private Matrix currentMatrix;
	/**
	 * The mode is 0 when idle, DRAG after the first finger goes down, and ZOOM once a second
	 * finger lands far enough away.
	 */
	private int mode;
	private PointF startPoint;
	private float preScale;
	private Matrix matrix;
	private int m_offset = 10;
	/**
	 * This is the finger spacing when the pinch began; each zoom move scales preScale by newDist /
	 * oldDist.
	 */
	private float oldDist = 1f;
		private float startDis;
	private PointF start;
	private PointF mid;

	/**
	 * Sets point to the average of the first two pointers, so it needs at least two pointers, as
	 * in ACTION_POINTER_DOWN.
	 */
	public void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);

		point.set(x / 2, y / 2);
	}

	PointF startOffset;

	@SuppressLint("FloatMath")
	@Override
	public boolean onTouch(View view, MotionEvent rawEvent) {

		// Masking drops the pointer index bits, so a second finger going down or up matches the
		// POINTER cases.
		switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			preScale = videoDecoder.bitmapScale;	//记录缩放大小
			// At scale 1 the picture fills the view, so edge flags left from a zoom are cleared.
			if(videoDecoder.bitmapScale==1){
				videoDecoder.IS_TOP = false;
				videoDecoder.IS_RIGHT = false;
			}
			// start holds the last finger position, so each drag move applies only the step since
			// the previous event.
			start.set(rawEvent.getX(), rawEvent.getY());
			startOffset.set(videoDecoder.mStartX, videoDecoder.mStartY);
			if(videoDecoder.listener !=null){
				videoDecoder.listener.onScale(videoDecoder.bitmapScale,view, rawEvent);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(rawEvent);
			if (oldDist > MIN_SPCE) {
				midPoint(mid, rawEvent);
				mode = ZOOM;
				// Each pinch starts from the scale and offset shown now, so a finger lifted and
				// placed again goes on from there.
				preScale = videoDecoder.bitmapScale;
				startOffset.set(videoDecoder.mStartX, videoDecoder.mStartY);
			}
			break;
		case MotionEvent.ACTION_UP:
			if(videoDecoder.listener !=null){
				videoDecoder.listener.onScale(videoDecoder.bitmapScale,view, rawEvent);
			}
			// The gesture goes back to idle, and at or below scale 1 the scale and offsets snap
			// back so the picture fills the view.
			mode = 0;
			if(videoDecoder.bitmapScale  <= 1){
				videoDecoder.resetScaleInfo();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger of a pinch ends the gesture, and the finger still down does
			// not drag until a new ACTION_DOWN.
			mode = 0;
			if(videoDecoder.bitmapScale  <= 1){
				videoDecoder.resetScaleInfo();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(videoDecoder.listener !=null){
				videoDecoder.listener.onScale(videoDecoder.bitmapScale,view, rawEvent);
			}
			if (mode == DRAG) {
				// A picture that is not zoomed cannot be panned.
				if(videoDecoder.bitmapScale<=1) 
					  return true;

				float dtX = rawEvent.getX() - start.x;
				float dtY = rawEvent.getY() - start.y;
				start.set(rawEvent.getX(), rawEvent.getY());
				
				// The offsets feed glViewport, whose y axis runs upward, so a finger moving down
				// lowers mStartY.
				videoDecoder.mStartX += dtX;
				videoDecoder.mStartY -= dtY;
				
				// When moving right, a picture narrower than the view keeps its right edge inside
				// the view. A wider one has rdis equal to -(mTargetX + mStartX): for example, with
				// mTargetX 0 and mStartX dragged to 30, rdis is -30, so mStartX snaps to 0 and
				// IS_LEFT is set.
				if(dtX > 0){
					if(videoDecoder.mScaleBitmapW < videoDecoder.viewWidth){
						float rdis = videoDecoder.viewWidth - (videoDecoder.mTargetX + videoDecoder.mStartX + videoDecoder.mScaleBitmapW);

						if(rdis < MIN_DISTANCE){
							videoDecoder.mStartX = (videoDecoder.viewWidth - (int)(videoDecoder.mTargetX + videoDecoder.mScaleBitmapW) + MIN_DISTANCE);
						}			
					}
					else{
						float ldis = videoDecoder.mScaleBitmapW - videoDecoder.viewWidth + MIN_DISTANCE;
						float rdis = videoDecoder.viewWidth + ldis - (videoDecoder.mTargetX + videoDecoder.mStartX + videoDecoder.mScaleBitmapW);
						if(rdis < MIN_DISTANCE){
							videoDecoder.mStartX = ((int)(ldis + videoDecoder.viewWidth) - (int)(videoDecoder.mTargetX + videoDecoder.mScaleBitmapW));
							videoDecoder.IS_LEFT = true;
						}else
							videoDecoder.IS_LEFT = false;
					}
				}
				else{
						// When moving left, a wide picture's offset may go no lower than
						// -(overflow + mTargetX); for example, scaled width 2000 in a 1000 view
						// gives overflow 1000, so mStartX -1050 snaps to -1000 and IS_RIGHT is
						// set.
						if(videoDecoder.mScaleBitmapW < videoDecoder.viewWidth){
							float ldis = videoDecoder.mTargetX - Math.abs(videoDecoder.mStartX);
							if(ldis  < MIN_DISTANCE){
								videoDecoder.mStartX = (int) (-(videoDecoder.mTargetX - MIN_DISTANCE));
							}
						}
						else{
							float ldis = videoDecoder.mScaleBitmapW - videoDecoder.viewWidth + MIN_DISTANCE;
							if( ldis + videoDecoder.mTargetX -  Math.abs(videoDecoder.mStartX) < MIN_DISTANCE  ){
								videoDecoder.IS_RIGHT = true;
							}else
								videoDecoder.IS_RIGHT = false;
							if(ldis + videoDecoder.mTargetX -  Math.abs(videoDecoder.mStartX) < MIN_DISTANCE  )
								videoDecoder.mStartX = -(int) (ldis + videoDecoder.mTargetX);
						}
					}
					// The same rules hold for mStartY: a finger moving down lowers it to at least
					// -(overflow + mTargetY) and sets IS_TOP at that bound, while moving up raises
					// it to at most -mTargetY and sets IS_BOTTOM there.
					if(dtY > 0){
						if(videoDecoder.mScaleBitmapH < videoDecoder.viewHeight){
							float ldis = videoDecoder.mTargetY - Math.abs(videoDecoder.mStartY);
							if(ldis  < MIN_DISTANCE){
								videoDecoder.mStartY = (int) (-(videoDecoder.mTargetY - MIN_DISTANCE));
							}
						}else{
							float ldis = videoDecoder.mScaleBitmapH - videoDecoder.viewHeight + MIN_DISTANCE;
							if( ldis + videoDecoder.mTargetY -  Math.abs(videoDecoder.mStartY) < MIN_DISTANCE  ){
								videoDecoder.IS_TOP = true;
							}else
								videoDecoder.IS_TOP = false;
							if(ldis + videoDecoder.mTargetY -  Math.abs(videoDecoder.mStartY) < MIN_DISTANCE  )
								videoDecoder.mStartY = (int) -(ldis + videoDecoder.mTargetY);
						}
					}else{
						if(videoDecoder.mScaleBitmapH < videoDecoder.viewHeight){
							float rdis = videoDecoder.viewHeight - (videoDecoder.mTargetY + videoDecoder.mStartY + videoDecoder.mScaleBitmapH);
							if(rdis < MIN_DISTANCE){
								videoDecoder.mStartY =(videoDecoder.viewHeight - (int)(videoDecoder.mTargetY + videoDecoder.mScaleBitmapH) + MIN_DISTANCE);
							}	
						} else{
							float ldis = videoDecoder.mScaleBitmapH - videoDecoder.viewHeight + MIN_DISTANCE;
							Log.i("Drag-->Up","mTargetY="+videoDecoder.mTargetY);
							float rdis = videoDecoder.viewHeight + ldis - (videoDecoder.mTargetY + videoDecoder.mStartY + videoDecoder.mScaleBitmapH);
							if(rdis < MIN_DISTANCE){
								videoDecoder.mStartY = (int) (videoDecoder.viewHeight + ldis) - (int) (videoDecoder.mTargetY + videoDecoder.mScaleBitmapH);
							}
							if((videoDecoder.viewHeight + ldis -(videoDecoder.mTargetY + videoDecoder.mStartY + videoDecoder.mScaleBitmapH))<MIN_DISTANCE){
								videoDecoder.IS_BOTTOM = true;
							}else
								videoDecoder.IS_BOTTOM = false;
						}
				}
			}
			else if (mode == ZOOM) {
				float newDist = spacing(rawEvent);
				if (newDist > MIN_SPCE) {
					// For example, fingers 200 px apart at the start and 300 px now, with preScale
					// 1.5, give scale 2.25, which stays inside [1, 4].
					float scale = (newDist / oldDist) * preScale;
					if (scale >= MAX_SCALE)
						scale = MAX_SCALE;
					if (scale <= MIN_SCALE)
						scale = MIN_SCALE;

						videoDecoder.bitmapScale = scale;
					// The listener already heard the old scale at the top of this move, so each
					// zoom move reports twice: first the old scale, then the new one.
					if(videoDecoder.listener !=null){
						videoDecoder.listener.onScale(videoDecoder.bitmapScale,view, rawEvent);
					}
				
						// The scaled size comes from the view size, while the shift below uses the
						// source frame size recorded by onDrawVideo.
						videoDecoder.mScaleBitmapW = (int)(videoDecoder.viewWidth * videoDecoder.bitmapScale);
						videoDecoder.mScaleBitmapH = (int)(videoDecoder.viewHeight* videoDecoder.bitmapScale);	
					// The origin moves back by half the growth so the growth is split across both
					// sides; for example, source width 1000 and scale going from 1 to 2 give dtX
					// 500, so mStartX becomes startOffset.x - 500.
					float dtX = (scale - preScale) * videoDecoder.mSrcBitmapW  / 2;
					float dtY = (scale - preScale) * videoDecoder.mSrcBitmapH  / 2;
					
					// A flag is raised when the shifted offset would pass the overflow of the
					// scaled picture, and the branches below then pin the offset to that overflow.
					if(videoDecoder.bitmapScale!=1 && (videoDecoder.mScaleBitmapH - videoDecoder.viewHeight - Math.abs(startOffset.y - dtY)  < MIN_DISTANCE) ){
						videoDecoder.IS_TOP = true;
					}
					
					if(videoDecoder.bitmapScale!=1 && (videoDecoder.mScaleBitmapW - videoDecoder.viewWidth - Math.abs(startOffset.x - dtX) < MIN_DISTANCE )){
						videoDecoder.IS_RIGHT = true;
					}
					
					Log.i("OpenglesRender","startOffset.x - dtX="+(startOffset.x - dtX)+"mScaleBitmapW - viewWidth="+(videoDecoder.mScaleBitmapW - videoDecoder.viewWidth));
					Log.i("OpenglesRender","ZOOM:ZOOMMODE="+videoDecoder.LIMIT_MODE+"dtX="+dtX+",dtY="+dtY+",preScale="+preScale+",scale="+scale+",mSrcBitmapW="+videoDecoder.mSrcBitmapW);
					Log.i("OpenglesRender","ZOOM:LIMITisLEFT="+videoDecoder.IS_LEFT+"isRight="+videoDecoder.IS_RIGHT+"isTOP="+videoDecoder.IS_TOP+"isBOTTOM="+videoDecoder.IS_BOTTOM);
					if(videoDecoder.IS_TOP ){
						videoDecoder.mStartY = -(videoDecoder.mScaleBitmapH - videoDecoder.viewHeight);
					}else{
						// Only a zero or negative offset follows the pinch; a positive one is left
						// as it is.
						if(videoDecoder.mStartY <=0)
							videoDecoder.mStartY = (int) (startOffset.y - dtY);
					}
					if(videoDecoder.IS_RIGHT){
						videoDecoder.mStartX = -(videoDecoder.mScaleBitmapW - videoDecoder.viewWidth);
					}else{
						if(videoDecoder.mStartX <=0)
							videoDecoder.mStartX = (int) (startOffset.x - dtX);
					}	
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Gives the distance between the first two pointers; for example, (0,0) and (30,40) give 50.
	 */
	public float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private PointF midPoint;

}
