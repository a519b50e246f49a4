/*
 * Turns the image loader's progress into a 0 to 100 value on the progress bar of the grid cell
 * whose view holder it shares.
 */
package com.galtavan.xmcamera;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/** Progress update of grid image loading */
final class GridImageProgressListener implements ImageLoadingProgressListener {

    /* Field Summary */
    final ImageGridAdapter       adapter;
    private final ImageGridViewHolder holder;

    /* Create a new instance */
    GridImageProgressListener(ImageGridAdapter imageGridAdapter, ImageGridViewHolder imageGridViewHolder) {
        super();
        adapter = imageGridAdapter;
        holder = imageGridViewHolder;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Multiplying by 100F first keeps the division in float, e.g. 512 of 2048 gives 25.0,
        // rounded to 25; a total of 0 yields NaN or Infinity before rounding.
        holder.progressBar.setProgress(Math.round(100F * current / total));
    }

}
