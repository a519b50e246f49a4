package com.galtavan.xmcamera;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Grid image loading listener */
final class GridImageLoadingListener extends SimpleImageLoadingListener {
    
    /* Field Summary */
    final ImageGridAdapter adapter;
    private final ImageGridViewHolder holder;

    GridImageLoadingListener(ImageGridAdapter imageGridAdapter, ImageGridViewHolder imageGridViewHolder) {
        super();
        adapter = imageGridAdapter;
        holder = imageGridViewHolder;
    }

    /** Loading image is complete, hide the progress bar */
    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        holder.progressBar.setVisibility(View.GONE);
    }

    /** Loading image failed, hide the progress bar */
    @Override
    public final void onLoadingFailed(String s, View view, FailReason failreason) {
        holder.progressBar.setVisibility(View.GONE);
    }

    /** Loading image began, reset and show the progress bar */
    @Override
    public final void onLoadingStarted(String s, View view) {
        // Progress resets to 0 so a recycled cell does not show the previous image's value.
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }
}
