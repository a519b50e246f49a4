/*
 * Starts a load-more on the owning XListView when its footer is clicked; setPullLoadEnable(true)
 * installs this listener.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
	 FooterClickListener(XListView listView){
		owner = listView;
	}
	 
	@Override
	public final void onClick(View v) {
		owner.startLoadMore();
	}
	
	final XListView owner;
}
