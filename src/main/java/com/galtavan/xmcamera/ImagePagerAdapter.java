package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** Pager adapter showing one image per page */
final class ImagePagerAdapter extends PagerAdapter {

    /* Field Summary */
    final ImagePagerActivity activity;
    /**
     * True when assertions are disabled for the activity class, so the null check in
     * instantiateItem is skipped.
     */
    private static final boolean assertionsOff
            = !ImagePagerActivity.class.desiredAssertionStatus();
    private String[] imageUrls;
    private LayoutInflater inflater;
    /** Number of pages still to be recreated after a data change */
    private int pendingRefreshCount = 0;

    /** Constructor */
    ImagePagerAdapter(ImagePagerActivity imagePagerActivity, String[] urls) {
        super();
        activity = imagePagerActivity;
        imageUrls = urls;
        inflater = activity.getLayoutInflater();
    }

    /** Destroy this view */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    /** Get the number of images */
    @Override
    public final int getCount() {
        return imageUrls.length;
    }

    /** Get position of current item */
    @Override
    public final int getItemPosition(Object obj) {
        // While pendingRefreshCount is positive, each queried page reports POSITION_NONE so the
        // pager destroys and recreates it. Once the count reaches zero the default answer is used
        // again.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(obj);
    }

    /** Inflate a page and start loading its image */
    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        // attachToRoot is false so the page can be added below at index 0 by hand. Attaching here
        // as well would add it twice.
        View  page = inflater.inflate(R.layout.item_pager_image, viewgroup, false);
        if (!assertionsOff && page == null)
            throw new AssertionError();
        ImageView imageView   = (ImageView)    page.findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.loading);
        // The listener receives this page's progress bar, so only that page's spinner is hidden
        // when its image finishes or fails.
        activity.imageLoader.displayImage(
                imageUrls[i],
                imageView,
                activity.displayOptions,
                new ImagePagerLoadingListener(
                        this,
                        progressBar));
        viewgroup.addView(page, 0);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page's key object is its own view, as returned by instantiateItem.
        return view.equals(obj);
    }

    /** Notify data changed */
    @Override
    public final void notifyDataSetChanged() {
        // Sets the counter to the current page count, e.g. 5 images gives 5 POSITION_NONE answers,
        // so every live page is rebuilt.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /** No state is restored */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    /** No state is saved */
    @Override
    public final Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }
}
