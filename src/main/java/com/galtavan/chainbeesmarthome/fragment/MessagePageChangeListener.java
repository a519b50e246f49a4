/*
 * Keeps the message fragment's tabs in step with its pager. Selecting a page calls selectTab with
 * that page index and false, and scroll events are ignored.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.support.v4.view.ViewPager;

final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageFragment fragment;

    MessagePageChangeListener(MessageFragment messageFragment) {
        fragment = messageFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectTab(position, false);
    }
}
