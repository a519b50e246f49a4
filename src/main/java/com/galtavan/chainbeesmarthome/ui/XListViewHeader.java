/*
 * The pull-down header of XListView. Its visible height is the layout height of an inner
 * container, which starts at 0 and is changed by XListView during a drag. setState switches the
 * hint text, a rotating arrow and a progress bar among the normal, ready and refreshing states.
 * The arrow is animated only when the state changes between normal and ready.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

///////////////////////////////////////////////////////////////////////////////
///custom listview title
///////////////////////////////////////////////////////////////////////////////
public class XListViewHeader extends LinearLayout {
	
	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		// initialization
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		// Added with height 0, so the header starts collapsed.
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowImage = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);

		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		// Fill-after keeps the arrow at its end angle after the animation stops, so the arrow
		// stays flipped up while the header is ready.
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}
	
	public final int getVisibleHeight() {
		return container.getLayoutParams().height;
	}
	
	public final void setState(int state) {
		// A repeated state returns early, so animations restart only on a real change.
		if (state == mState) return;
		if (state == STATE_REFRESHING) {	// while refreshing, show the progress bar
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			// hide refresh progress bar
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		case STATE_NORMAL:
			// Returning from ready flips the arrow back down; returning from refreshing just
			// clears any rotation left on it.
			if (mState == STATE_READY) {
				arrowImage.startAnimation(rotateDownAnimation);
			}  
			if (mState == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
				arrowImage.clearAnimation();
				// Clearing first stops a running down-rotation before the up-rotation starts.
				arrowImage.startAnimation(rotateUpAnimation);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		// An unknown value is stored too; it only shows the arrow and hides the progress bar.
		mState = state;
	}
	
	public final void setVisibleHeight(int height) {
		// A negative height, which a fast upward drag can produce, is clamped to 0.
		if (height < 0) height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
	
	//header display state
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private LinearLayout container;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView hintText;
	
	/**
	 * Starts as normal, so a first setState(STATE_NORMAL) does nothing.
	 */
	private int mState = STATE_NORMAL;
	
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	/**
	 * Arrow rotation time in milliseconds.
	 */
	private final int rotateDuration = 180;
}
