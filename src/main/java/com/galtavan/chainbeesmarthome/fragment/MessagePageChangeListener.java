package com.galtavan.chainbeesmarthome.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the fragment's tab state in step with the pager; only page selection matters here.
 */
final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageFragment fragment;

    MessagePageChangeListener(MessageFragment messagefragment) {
        fragment = messagefragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
        fragment.selectTab(i, false);
    }
}
