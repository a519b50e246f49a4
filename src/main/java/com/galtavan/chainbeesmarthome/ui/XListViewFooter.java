/*
 * The load-more footer of XListView. Its pull distance is the bottom margin of the inner content
 * view, read and written through getBottomMargin and setBottomMargin, and setState switches
 * between a hint text and a progress bar. hide and show collapse or restore the content height, so
 * the footer stays in the list while disabled.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

public class XListViewFooter extends LinearLayout {
   
	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;

		// Inflated without a parent, so the content view's layout params come from its parent in
		// the layout file; the casts below assume that parent is a LinearLayout.
		LinearLayout footerViewContainer = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(footerViewContainer);
		footerViewContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = footerViewContainer.findViewById(R.id.xlistview_footer_content);
		loadingView = footerViewContainer.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView)footerViewContainer.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	
	/**
	 * get margin bottom of the view
	 * @return bottom margin of the content view
	 */
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	

	public final void setBottomMargin(int height) {
		// A negative height leaves the margin as it was instead of setting it to 0; for example,
		// margin 10 with a change of -20 stays at 10.
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * update footer state
	 * @param state: STATE_NORMAL, STATE_READY, or STATE_LOADING
	 */
	public final void setState(int state) {
		// Both views are hidden first, so exactly one of them is visible afterwards.
		hintView.setVisibility(View.INVISIBLE);	
		loadingView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);		
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);			
			// The ready text comes from the header's string resource.
			hintView.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_LOADING) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			// Any state other than ready or loading, including unknown values, shows the normal
			// hint.
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public final void hide() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	public final void show() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	private Context context;
	
	private View contentView;
	private View loadingView;
	private TextView hintView;
}
