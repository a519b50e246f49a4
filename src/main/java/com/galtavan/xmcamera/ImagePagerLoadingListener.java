/*
 * Shows a page's progress bar while the image loader works on it and hides it once loading ends,
 * whether it succeeded or failed. On failure it also looks up a number for the fail type in a
 * table built once and kept in a static field for all instances.
 */
package com.galtavan.xmcamera;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImagePagerLoadingListener extends SimpleImageLoadingListener {

    /** 
     * Field Summary 
     */
    final ImagePagerAdapter adapter;
    /**
     * Indexed by FailType ordinal; null until the first failure builds it.
     */
    private static int[] failReasonCodes = null;
    private final ProgressBar progressBar;

    /** Constructor */
    ImagePagerLoadingListener(
            ImagePagerAdapter imagePagerAdapter,
            ProgressBar loadingProgressBar) {
        super();
        adapter = imagePagerAdapter;
        progressBar = loadingProgressBar;
    }

    /**
     * Sizes the table to all FailType values, then fills the listed types; a constant missing at
     * runtime throws NoSuchFieldError, which is swallowed so that slot stays 0, as do types not
     * listed.
     */
    private static int[] buildFailTypeMap() {
        if (failReasonCodes == null) {
            int codes[] = new int[com.nostra13.universalimageloader.core.assist.FailReason.FailType.values()      .length];
            try {
                codes[com.nostra13.universalimageloader.core.assist.FailReason.FailType.DECODING_ERROR.ordinal()] = 2;
            } catch (NoSuchFieldError e) { }
            try {
                codes[com.nostra13.universalimageloader.core.assist.FailReason.FailType.IO_ERROR.ordinal()] = 1;
            } catch (NoSuchFieldError e) { }
            try {
                codes[com.nostra13.universalimageloader.core.assist.FailReason.FailType.NETWORK_DENIED.ordinal()] = 3;
            } catch (NoSuchFieldError e) { }
            try {
                codes[com.nostra13.universalimageloader.core.assist.FailReason.FailType.OUT_OF_MEMORY.ordinal()] = 4;
            } catch (NoSuchFieldError e) { }
            try {
                codes[com.nostra13.universalimageloader.core.assist.FailReason.FailType.UNKNOWN.ordinal()] = 5;
            } catch (NoSuchFieldError e) { }
            // Cached so later calls return the same array.
            failReasonCodes = codes;
        }
        return failReasonCodes;
    }

    
    /** Progress: hide when loading is complete */
    @Override
    public final void onLoadingComplete(String s,
                                        View view,
                                        Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    /** Progress: hide when loading failed; the fail type is not acted on */
    @Override
    public final void onLoadingFailed(String s,
                                       View view,
                                       FailReason failreason) {
        // The switch has only a default branch, so every fail type, whatever its code, goes on to
        // hiding the bar.
        switch (buildFailTypeMap()[failreason.getType().ordinal()]) {
            default:
                break;
        }
        progressBar.setVisibility(View.GONE);
    }

    /** Progress:Loading Started */
    @Override
    public final void onLoadingStarted(String s, View view) {
        // No progress value is set here; only visibility changes.
        progressBar.setVisibility(View.VISIBLE);
    }
}
