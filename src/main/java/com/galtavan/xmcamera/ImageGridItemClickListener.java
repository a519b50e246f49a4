/*
 * Opens the tapped grid image by passing its position to the grid activity's static openImage; the
 * clicked view and row id are not used.
 */
package com.galtavan.xmcamera;

import android.view.View;
import android.widget.AdapterView;

final class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

    /* Field Summary */
    final ActivityGuideDeviceCameraImageGrid grid;

    ImageGridItemClickListener(ActivityGuideDeviceCameraImageGrid gridActivity) {
        grid = gridActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        ActivityGuideDeviceCameraImageGrid.openImage(grid, position);
    }

}
