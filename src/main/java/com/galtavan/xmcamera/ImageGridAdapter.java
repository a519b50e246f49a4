/*
 * Backs the camera image grid: the count follows the grid activity's imagePaths array, each cell
 * is inflated once and then reused through an ImageGridViewHolder stored as its tag, and every
 * bind asks the activity's image loader to show that path with new loading and progress listeners
 * tied to the cell's holder.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageGridAdapter extends BaseAdapter {

    /* Field Summary */
    final ActivityGuideDeviceCameraImageGrid grid;
    /**
     * True when assertions are disabled for the grid activity class, so the null check after
     * inflation only runs with assertions enabled.
     */
    private static final boolean assertionsOff
            = !ActivityGuideDeviceCameraImageGrid.class.desiredAssertionStatus();

    /**
     * Creates a new instance of ImageGridAdapter.
     */
    public ImageGridAdapter(ActivityGuideDeviceCameraImageGrid gridActivity) {
        super();
        grid = gridActivity;
    }

    @Override
    public final int getCount() {
        return grid.imagePaths.length;
    }

    @Override
    public final Object getItem(int i) {
        // Taps are resolved by position through ImageGridItemClickListener, so no item object is
        // returned.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    /* Reuse or inflate the cell and start loading its thumbnail */
    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        View cachedView = view;
        ImageGridViewHolder holder;
        if (cachedView == null) {
            cachedView = grid.getLayoutInflater().inflate(R.layout.list_item_thumbnail, viewgroup, false);
            if (!assertionsOff && cachedView == null) {
                throw new AssertionError();
            }
            holder = new ImageGridViewHolder(this);
            holder.thumbnail   = (ImageView)    cachedView.findViewById(R.id.image);
            holder.progressBar = (ProgressBar)  cachedView.findViewById(R.id.progress);
            cachedView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) cachedView.getTag();
        }
        try {
            grid.imageLoader.displayImage(
                    grid.imagePaths[position],
                    holder.thumbnail, grid.displayOptions,

                    new GridImageLoadingListener(
                        this, holder),

                    new GridImageProgressListener(
                            this, holder));
        } catch (Exception e) {
            // A failed load request is only printed; the cell is returned either way.
            e.printStackTrace();
        }
        return cachedView;
    }
}
