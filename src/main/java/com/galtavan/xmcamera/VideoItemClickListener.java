/*
 * Opens the tapped recorded video by passing its grid position to the record video activity's
 * static openVideo; the clicked view and row id are ignored.
 */
package com.galtavan.xmcamera;

import android.view.View;
import android.widget.AdapterView;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {

    /* Field Summary */
    final ActivityGuideDeviceRecordVideo activity;

    /* Constructor */
    VideoItemClickListener(ActivityGuideDeviceRecordVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        ActivityGuideDeviceRecordVideo.openVideo(activity, position);
    }

}
