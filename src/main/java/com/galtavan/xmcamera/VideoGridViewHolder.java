package com.galtavan.xmcamera;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Caches a video grid cell's views, stored in the cell's tag.
 */
final class VideoGridViewHolder {

    /**
     * Fixed at construction; thumbnail and progressBar stay null until assigned.
     */
    final VideoGridAdapter adapter;
    ImageView thumbnail;
    ProgressBar progressBar;

    VideoGridViewHolder(VideoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
