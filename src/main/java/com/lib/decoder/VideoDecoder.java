/*
 * Decodes H.264 frames onto its own surface with MediaCodec and keeps the zoom and pan state that
 * ScaleListener and TouchListener edit. The surface callbacks set _bSFCreate and close any open
 * decoder. InputData drops frames until an I-frame arrives, then starts a decoder sized to that
 * frame, queues the data and renders every ready output to the surface. A lock-guarded static
 * count allows at most 8 decoders across all instances, and pinch layout resizing runs only while
 * exactly one exists.
 */
package com.lib.decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.video.opengl.GLSurfaceView20;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("NewApi")
public class VideoDecoder extends SurfaceView implements 
											GLSurfaceView.Renderer, 
											SurfaceHolder.Callback
{	
	/**
	 * Registering as the holder callback lets surface lifecycle events drive the decoder, and the
	 * screen size read here is what landscape layout uses later.
	 */
	public VideoDecoder(Context context){
		super(context);
		getHolder().addCallback(this);
        
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);  
        mScreenWidth = wm.getDefaultDisplay().getWidth();  
        mScreenHeight = wm.getDefaultDisplay().getHeight();  
	}

	/**
	 * Resizing depends on the rounded field scale. Below 1.5 it rounds to 1, so the view takes the
	 * given size with no margins. Otherwise, if a pinch anchor exists, the anchor is scaled by
	 * scale / beforeScale and applied as negative margins, capped so at least a third of the view
	 * stays. For example, anchor 300, scale 1.0 going to 1.5 and view width 900 give X 450 and
	 * left margin -450, while X 700 would leave 200 < 300 and becomes 300.
	 */
	final void Change_RawPicture_Size(SurfaceView view, int Width,int Height) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Width, Height);
		if (Math.round(scale) == MIN_SCALE) {
			// 图片初始化状态
			params.leftMargin = 0;
			params.topMargin = 0;
			view.setLayoutParams(params);
		}

		else if (Math.round(scale) > MAX_SCALE) {
			// 正在放大
			scale = MAX_SCALE;
		} else if(minX > 0 && minY >0){
			int X = (int) (minX / beforeScale * scale);
			int Y = (int) (minY / beforeScale * scale);
			if (viewWidth - X < (viewWidth / 3)) {
				X = (viewWidth / 3);
			}
			if (viewHeight - Y < (viewHeight/3)) {
				Y = (viewHeight / 3);
			}
			int marginX = -X;
			int marginY = -Y;
			params.leftMargin = marginX;
			params.topMargin = marginY;
			view.setLayoutParams(params); 
		}
	}

	/**
	 * Clamps value into [min, max]; assumes min <= max.
	 */
	final float between(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Flush and stop may fail in the codec's error state, so _bFindIFrame is cleared only after a
	 * clean stop, while the slot in s_nCount is always given back. Every caller shown holds this
	 * object's lock.
	 */
	void CloseDec()
	{
		if(_dec != null){
			try
			{
				_dec.flush();
				_dec.stop();
				_bFindIFrame = false;
			}
			catch(IllegalStateException e)
			{
				e.printStackTrace();
			}
			finally
			{
				// A codec in its error state throws on flush and stop but can still be released.
				_dec.release();
			}
			_dec = null;
			synchronized (s_lock) {
				if(s_nCount > 0)
					--s_nCount;
			}
		}		
	}
	
	@Override
	public void onDrawFrame(GL10 gl)
	{

    }

    @Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    	// Until this handle is set, onDrawVideo does nothing.
    	mOpenglesAgent = gl;
    }

	/**
	 * Records the source frame size with the target at the origin, then sets the GL viewport from
	 * the pan offsets and the scaled size kept by TouchListener.
	 */
	public void onDrawVideo(int bitmapWidth, int bitmapHeight)
    {
    	if(mOpenglesAgent!=null){
    		mTargetX =0;
        	mTargetY =0;
        	mTargetW = bitmapWidth;
        	mTargetH = bitmapHeight;
        	mSrcBitmapW =bitmapWidth;
        	mSrcBitmapH=bitmapHeight;
    		mOpenglesAgent.glViewport(mStartX, mStartY,mScaleBitmapW,mScaleBitmapH);
    	}  
        
    }

	/**
	 * param is copied into _frameInfo; params[1], [2], [9] and [10] mark an I-frame and give its
	 * width and height. The method returns 0 when a frame is dropped or queued and -1 when no
	 * decoder could start. It spins while no input buffer is free, and data longer than the input
	 * buffer makes put throw.
	 */
	public int InputData(int[] param, byte[] data)
	{
		while(_bSFCreate == true)
		{
			synchronized (this) 
			{
				// This is checked again under the lock because surfaceDestroyed may clear the flag
				// between the loop test and taking the lock.
				if(_bSFCreate == false)
					return 0;
				System.arraycopy(param, 0, _frameInfo.params, 0, _frameInfo.params.length);

				// video frame that is an I-frame
				if(_frameInfo.params[1] == 1 && _frameInfo.params[2] == 0)
				{
					// A new frame size closes the decoder, so the StartDec below configures one
					// for the new size.
					if(_nWidth != _frameInfo.params[9] || _nHeight != _frameInfo.params[10])
					{
						CloseDec();
						_nWidth = _frameInfo.params[9];
						_nHeight = _frameInfo.params[10];
					}
					
					_bFindIFrame = true;
				}
					
				// Frames before the first I-frame are dropped, since later frames depend on it.
				if(_bFindIFrame == false)
					return 0;

				if(_dec == null)
				{
					if(StartDec() < 0)
					{
						_bFindIFrame = false;
						return -1;
					}
				}
				
				// The timeout is in microseconds, so a busy codec gives back a negative index
				// almost at once.
				int nIndex = _dec.dequeueInputBuffer(5);
				if(nIndex < 0)
				{
					// No free input buffer: render the output that is ready so one frees up, then
					// try again.
					for (int nOut = _dec.dequeueOutputBuffer(_outBufInfo, 0); nOut >= 0; nOut = _dec.dequeueOutputBuffer(_outBufInfo, 0))
						_dec.releaseOutputBuffer(nOut, true);
					continue;
				}
				
				int nLen = data.length;
				if(nIndex >= 0)
				{
					ByteBuffer buf = _inputBuffers[nIndex];
					buf.clear();
					
					buf.put(data, 0, nLen);
					_dec.queueInputBuffer(nIndex, 0, nLen, 0, 0);
				}
				
				// Every ready output is drained, and render=true sends each one to the surface.
				nIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				while (nIndex >= 0)
				{
					_dec.releaseOutputBuffer(nIndex, true);
					
					nIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				}
			}
			// One frame is queued per call.
			break;
		}

		return 0;
	}

	MediaCodec 	_dec = null;
	ByteBuffer[] 	_inputBuffers = null;
	ByteBuffer[] 	_outBuffers = null;
	MediaCodec.BufferInfo 	_outBufInfo = new MediaCodec.BufferInfo();
	SDecParam		_decparam = new SDecParam();
	SFrameInfo		_frameInfo = new SFrameInfo();
	
	int _nWidth;
	int _nHeight;
	boolean _bFindIFrame = false;	
	boolean _bSFCreate = false;
	
	/**
	 * This counts live decoders across all instances, and StartDec refuses a ninth.
	 */
	static Integer s_nCount = 0;
	/** Guards s_nCount: each ++ or -- boxes a new Integer, so the count cannot be its own lock. */
	static final Object s_lock = new Object();

	public int SetDecParam(int[] param)
	{
		// These are written into static fields, so the values are shared by every instance.
		SDecParam.st_00_type = param[0];
		SDecParam.st_01_width = param[1];
		SDecParam.st_02_height = param[2];
		
		return 0;
	}
	
	/**
	 * A slot is reserved first, and every failure path gives it back. The return codes are -1 for
	 * the limit, -2 for a failed create, -3 for no surface, -4 for a failed configure, and 0 on
	 * success, when the output goes to this view's surface.
	 */
	int StartDec()
	{
		synchronized (s_lock) 
		{
			// at most 8 decoders at a time
			if(s_nCount >= 8)
				return -1;
			
			++s_nCount;	
		}
		
		MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, _nWidth, _nHeight);		
		format.setInteger(MediaFormat.KEY_BIT_RATE, 125000);
		format.setInteger(MediaFormat.KEY_FRAME_RATE,25);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
		String strType = format.getString(MediaFormat.KEY_MIME);
		
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,5);
		
		try
		{
			_dec = MediaCodec.createDecoderByType(strType);			
		}
		catch(IOException e)
		{
			e.printStackTrace();
		} 
		
		if(_dec == null)
		{
			synchronized (s_lock) 
			{
				if(s_nCount > 0)
					--s_nCount;
			}
			
			return -2;
		}
		
		Surface surface = getHolder().getSurface();
		if(surface == null){
			_dec.release();
			_dec = null;
			synchronized (s_lock) {
				if(s_nCount > 0)
					--s_nCount;
			}
			return -3;
		}
		try
		{
			_dec.configure(format, surface, null, 0);
		}
		catch(IllegalStateException | IllegalArgumentException e)
		{
			_dec.release();
			_dec = null;
			synchronized (s_lock) {
				if(s_nCount > 0)
					--s_nCount;
			}
			e.printStackTrace();
			return -4;
		}
		// The buffer arrays are fetched only after start, since the codec must be running to hand
		// them out.
		_dec.start();
		
		_inputBuffers = _dec.getInputBuffers();
		_outBuffers = _dec.getOutputBuffers();	
		
		_outBufInfo = new MediaCodec.BufferInfo();
		return 0;		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pinch resizing applies only while exactly one decoder exists. The leftmost and topmost
		// finger coordinates become the anchor for Change_RawPicture_Size, and they are cleared on
		// the last finger up.
		if (s_nCount == 1) {
			int pointerCount = event.getPointerCount();
			
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
				if (2 == pointerCount) {
					minX = Math.min(event.getX(0), event.getX(1));
					minY = Math.min(event.getY(0), event.getY(1));
				}
				break;
			}
			
			mScaleDetector.onTouchEvent(event);
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			minX = 0;
			minY = 0;
		}
		
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// In landscape, the screen height and width read at construction are passed as width and
		// height; in portrait, the view returns to the first surface size times scale.
		if (s_nCount == 1) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// 处于横屏状态
				isLanscape = true;
				Change_RawPicture_Size(this, mScreenHeight, mScreenWidth);
			}

			else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				// 处于竖屏状态
				isLanscape = false;
				Change_RawPicture_Size(this, (int) (viewWidth * scale),
						(int) (viewHeight * scale));
			}
		}		
		super.onConfigurationChanged(newConfig);
	}
	
	private ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this));
	private float total;
	private boolean isFirst = true;
	private float minX;
	private float minY;
	private View zoomChild;
	
	int mScreenWidth=0;
	int mScreenHeight=0;

	/**
	 * These limits apply to layout pinch scaling; TouchListener keeps its own limits for
	 * bitmapScale.
	 */
	static final float MIN_SCALE = 1.0f;
	static final float MAX_SCALE = 2.0f;
	/**
	 * The view size is taken once from the first surfaceChanged and serves as the unscaled base
	 * size.
	 */
	int viewWidth = 0;
	int viewHeight = 0;
	float beforeScale = 1.0f;
	float scale = 1.0f;
		
	private float translationX = 0;
	private float translationY = 0;
	private float scaleOffsetX = 0;
	private float scaleOffsetY = 0;
	
	public float mTargetX;
	public float mTargetY;
	public float mTargetW;
	public float mTargetH;
	/**
	 * The scaled size and the start offsets are the GL viewport size and origin. TouchListener
	 * keeps the offsets between -(scaled size - view size) and 0.
	 */
	public int mScaleBitmapW;
	public int mScaleBitmapH;
	public int mStartX;
	public int mStartY;
	public int mSrcBitmapW;
	public int mSrcBitmapH;
	public float bitmapScale = 1.0f;	//图片缩放大小
	private GL10 	mOpenglesAgent;
	
	int LIMIT_MODE = -1;
	boolean IS_TOP = false;
	boolean IS_BOTTOM  = false;
	boolean IS_RIGHT = false;
	boolean IS_LEFT = false;
	boolean isLanscape = false;
	
	GLSurfaceView20.OnZoomListener listener;
	
	/**
	 * Only the scale and offsets go back to their defaults here; the scaled size and edge flags
	 * keep their values.
	 */
	public void resetScaleInfo(){
		bitmapScale = 1.0f;
		mStartY = 0;
		mStartX = 0;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Only the first size is kept, so later resizes from pinch layout changes leave the base
		// size alone.
		if (isFirst) {
			viewWidth = width;
			viewHeight = height;
			
			isFirst = false;
		}
		
		synchronized (this) 
		{
			// Any surface change closes the decoder, so decoding restarts at the next I-frame.
			CloseDec();
			_bSFCreate = true;
			_bFindIFrame = false;
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	    synchronized (this)
	    {
	    	_bSFCreate = true;
	    }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	    synchronized (this)
	    {
	    	// The flag is cleared before closing, so InputData leaves its loop instead of starting
	    	// a new decoder on a dead surface.
	    	_bSFCreate = false;
	    	CloseDec();
	    	_bFindIFrame = false;
	    }
	}
	
	
}
