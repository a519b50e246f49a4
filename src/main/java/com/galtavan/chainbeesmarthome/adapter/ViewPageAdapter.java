package com.galtavan.chainbeesmarthome.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager over a fixed array of pages; each page view is its own key object.
 */
public class ViewPageAdapter extends PagerAdapter {
	private View views[];

	public ViewPageAdapter(View views[]) {
		this.views = views;
	}

	@Override
	public void destroyItem(View viewGroup, int i, Object obj) {
		((ViewPager) viewGroup).removeView(views[i]);
	}

	@Override
	public void finishUpdate(View viewGroup) {
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public int getItemPosition(Object obj) {
		return super.getItemPosition(obj);
	}

	@Override
	public Object instantiateItem(View viewGroup, int i) {
		((ViewPager) viewGroup).addView(views[i]);
		// The view itself is returned as the key, which is why isViewFromObject compares by
		// identity.
		return views[i];
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so nothing is restored after recreation.
		return null;
	}

	@Override
	public void startUpdate(View viewGroup) {
	}
}
