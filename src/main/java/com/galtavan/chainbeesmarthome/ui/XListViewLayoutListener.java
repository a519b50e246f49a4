/*
 * Copies the header content's measured height into XListView after the first global layout, then
 * unregisters itself so later layouts do not overwrite the value.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.ViewTreeObserver;

final class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	 XListViewLayoutListener(XListView listView) {
		owner = listView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {
        owner.headerContentHeight = owner.headerContent.getHeight();
        owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
	
	final XListView owner;
}
