/*
 * Holds one grid cell's thumbnail and progress bar, stored as the cell's tag so ImageGridAdapter
 * can reuse them.
 */
package com.galtavan.xmcamera;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImageGridViewHolder {

    /** Field Summary */
    final ImageGridAdapter adapter;
    ImageView   thumbnail;
    ProgressBar progressBar;

    ImageGridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
