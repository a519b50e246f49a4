package com.galtavan.chainbeesmarthome.ui;

///////////////////////////////////////////////////////////////////////////////
///callbacks for pull-down refresh and pull-up load more of the listview.
///////////////////////////////////////////////////////////////////////////////

public interface ListRefreshListener {
	/**
	 * Called when the header is released after being pulled past its content height. Call
	 * stopRefresh when done.
	 */
	public void onRefresh();

	/**
	 * Called on footer pull beyond 50px or footer tap. Call stopLoadMore when done.
	 */
	public void onLoadMore();
}
