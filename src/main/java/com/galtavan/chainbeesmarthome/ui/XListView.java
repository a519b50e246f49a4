/*
 * A ListView whose header grows when the user drags down at the top and whose footer margin grows
 * when the user drags up at the bottom. onTouchEvent turns drags into header height or footer
 * margin. On release it starts a refresh or a load-more through ListRefreshListener when a
 * threshold is passed, then hands the scroll-back to a Scroller that computeScroll plays frame by
 * frame. The caller ends each phase with stopRefresh or stopLoadMore. headerContentHeight is
 * measured once by XListViewLayoutListener.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

///////////////////////////////////////////////////////////////////////////////
///listview with pull-down and pull-up refresh features
///////////////////////////////////////////////////////////////////////////////
public class XListView extends ListView implements AbsListView.OnScrollListener {

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, before the first adapter is set; the flag keeps a later
		// setAdapter from adding a second copy.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Calls the superclass directly because the override below only stores the caller's
		// listener; this view must stay the registered listener so onScroll can keep
		// totalItemCount current.
		super.setOnScrollListener(this);

		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		refreshTimeText = (TextView) header.findViewById(R.id.xlistview_header_label);
		addHeaderView(header);

		footer = new XListViewFooter(context);

		// Until this listener runs, headerContentHeight is 0, so any positive header height counts
		// as past the refresh threshold.
		header.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
	}

	/**
	 * enable pull-down refresh and show the header content
	 */
	public final void enablePullRefresh() {
		pullRefreshEnable = true;
		if (!pullRefreshEnable) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public final void setListRefreshListener(ListRefreshListener l) {
		this.refreshListener = l;
	}

	public final void setRefreshTime(String refreshTime) {
		this.refreshTimeText.setText(refreshTime);
	}

	public final void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Disabling collapses the footer to zero height instead of removing it, and drops its
		// click handler.
		if (!pullLoadEnable) {
			footer.hide();
			footer.setOnClickListener(null);
			setFooterDividersEnabled(false);
		} else {
			// Clears any load-more still marked as in progress so that the next pull can start
			// one.
			footerLoading = false;
			footer.show();
			footer.setState(XListViewFooter.STATE_NORMAL);
			setFooterDividersEnabled(true);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}

	///
	///stop refreshing and reset header height
	///
	public final void stopRefresh() {
		// Clearing the flag first makes resetHeaderHeight animate the header all the way to 0
		// instead of holding it at the content height.
		if (pullRefreshing) {
			pullRefreshing = false;
			resetHeaderHeight();
		}
	}

	//////
	///smoothly stop loading more data
	//////
	public final void stopLoadMore() {
		if (footerLoading) {
			footerLoading = false;
			footer.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/////////
	///make sure to implement this method when it is based on scroller	
	//////////
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBackMode == SCROLLBACK_HEADER) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no previous point was recorded, for example when the down event went elsewhere,
		// so the first move then gives a delta of 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE :
				final float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// Dragging down 90px at the top grows the header by 50px, because the delta is
				// divided by OFFSET_RADIO, which is 1.8.
				if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
					// first item is showing, header has shown or pull down.
					updateHeaderHeight(deltaY / OFFSET_RADIO);
					setSelection(0); 
				} else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
					// last item, already pulled up or want to pull up.
					updateFooterHeight(-deltaY / OFFSET_RADIO);
				}
				break;
			default :
				
				lastY = -1; // reset
				if (getFirstVisiblePosition() == 0) {
					// invoke refresh
					if (pullRefreshEnable) {
						// A refresh starts only when the header was pulled taller than its
						// measured content; resetHeaderHeight then holds the header at that
						// content height.
						if (header.getVisibleHeight() > headerContentHeight) {
							pullRefreshing = true;
							header.setState(XListViewHeader.STATE_REFRESHING);
							if (refreshListener != null) {
								refreshListener.onRefresh();
							}
						}
					}
					resetHeaderHeight();
				} else if (getLastVisiblePosition() == totalItemCount - 1) {
					// invoke load more.
					if (pullLoadEnable && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA && !footerLoading) {
						startLoadMore();
					}
					resetFooterHeight();
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the caller's listener only; onScroll and onScrollStateChanged forward to it.
		this.scrollListener = l;
	}

	private void updateHeaderHeight(float delta) {
		// The delta is truncated to int on each move, so a move under one pixel after scaling adds
		// nothing; setVisibleHeight clamps a negative result to 0.
		header.setVisibleHeight((int) delta + header.getVisibleHeight());
		if (pullRefreshEnable && !pullRefreshing) { // update only normal case.
			if (header.getVisibleHeight() > headerContentHeight) {
				header.setState(XListViewHeader.STATE_READY);
			} else {
				header.setState(XListViewHeader.STATE_NORMAL);
			}
		}

	}

	private void resetHeaderHeight() {
		int height = header.getVisibleHeight();
		if (height == 0) return;
		// While refreshing, a header at or below its content height stays where it is, so the
		// spinner remains visible.
		if (pullRefreshing && height <= headerContentHeight) {
			return;
		}
		int finalHeight = 0; 
		if (pullRefreshing && height > headerContentHeight) {
			finalHeight = headerContentHeight;
		}
		scrollBackMode = SCROLLBACK_HEADER;
		// For example, while refreshing with height 200 and content height 120, this scrolls from
		// 200 by -80 over 400 ms and ends at 120.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The caller passes the delta already negated, so an upward drag gives a positive
		// increase.
		int height = footer.getBottomMargin() + (int) delta;
		if (pullLoadEnable && !footerLoading) {
			if (height > PULL_LOAD_MORE_DELTA) { 
				footer.setState(XListViewFooter.STATE_READY);
			} else {
				footer.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBackMode = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * Package-private so FooterClickListener can call it. The loading flag stays set until
	 * stopLoadMore or setPullLoadEnable(true) clears it, and while it is set, pull gestures start
	 * no further loads.
	 */
	final void startLoadMore() {
		footerLoading = true;
		footer.setState(XListViewFooter.STATE_LOADING);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}
	
	private float lastY = -1; 
	private Scroller scroller; // used for scroll back.
	private OnScrollListener scrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private ListRefreshListener refreshListener;

	private XListViewHeader header;
	RelativeLayout headerContent;
	private TextView refreshTimeText;
	/**
	 * Height of the header content in pixels, written by XListViewLayoutListener after the first
	 * layout and used as the refresh threshold.
	 */
	int headerContentHeight;
	private boolean pullRefreshEnable = true; // pull refresh enable
	private boolean pullRefreshing = false; // is refreashing.
	
	private XListViewFooter footer;
	private boolean pullLoadEnable; // pull load enable
	private boolean footerLoading; // is footer loading.

	private int totalItemCount; // total list items, used to detect is at the bottom of listview.

	// which part the scroller scrolls back: header or footer.
	private int scrollBackMode;
	
	private static final int SCROLLBACK_HEADER = 0;
	private static final int SCROLLBACK_FOOTER = 1;
	
	private static final int SCROLL_DURATION = 400; 
	private static final int PULL_LOAD_MORE_DELTA = 50; // when pull up more than 50px at bottom, trigger load more.
	/**
	 * Drag resistance: finger movement is divided by this before it changes the header height or
	 * footer margin.
	 */
	private static final float OFFSET_RADIO = 1.8f; 

	private boolean footerAdded = false;
}
