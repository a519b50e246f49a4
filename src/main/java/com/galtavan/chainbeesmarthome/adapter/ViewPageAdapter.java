/*
 * Pager adapter over a fixed array of pre-built views, where each page is the view at its index. A
 * page is added to the ViewPager when instantiated and removed when destroyed. The view itself is
 * the page key, which isViewFromObject checks by identity. State saving is empty, so nothing is
 * restored.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPageAdapter extends PagerAdapter {
	/**
	 * The array length fixes the page count, and the same view objects are reused each time a page
	 * is added again.
	 */
	private View views[];

	public ViewPageAdapter(View views[]) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views[position]);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// The default result marks every page as unchanged, so notifyDataSetChanged does not
		// rebuild pages that already exist.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views[position]);
		return views[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
