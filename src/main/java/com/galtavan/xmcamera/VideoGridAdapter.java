/*
 * Backs the recorded video grid: the count follows the activity's videoPaths array, cells are
 * inflated once and reused through a VideoGridViewHolder kept as the view's tag, and each bind
 * hands thumbnail work to a VideoThumbnailLoaderRunnable on a new thread that posts back to the
 * activity's thumbnailHandler.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** 
 * VideoGridAdapter 
 */
public final class VideoGridAdapter extends BaseAdapter {

    /** Field Summary */
    final ActivityGuideDeviceRecordVideo activity;
    /**
     * True when assertions are disabled for the video activity class, which skips the null check
     * after inflation.
     */
    private static final boolean assertionsOff
            = !ActivityGuideDeviceRecordVideo.class.desiredAssertionStatus();

    /**
     * Creates a new instance of VideoGridAdapter.
     */
    public VideoGridAdapter(ActivityGuideDeviceRecordVideo videoActivity) {
        super();
        activity = videoActivity;
    }

    @Override
    public final int getCount() {
        return activity.videoPaths.length;
    }

    @Override
    public final Object getItem(int i) {
        // Taps are resolved by position through VideoItemClickListener, so no item object is
        // returned.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        View cachedView = view;
        VideoGridViewHolder videoGridViewHolder = null;

        // Only a fresh cell looks up its views; a reused one takes the holder from its tag, so
        // every recycled cell must come from this adapter.
        if (cachedView == null) {
            cachedView = activity.getLayoutInflater().inflate(2130903134, viewgroup, false);
            if (!assertionsOff && cachedView == null) {
                throw new AssertionError();
            }
            videoGridViewHolder = new VideoGridViewHolder(this);
            videoGridViewHolder.thumbnail = (ImageView) cachedView.findViewById(2131362113);
            videoGridViewHolder.progressBar = (ProgressBar) cachedView.findViewById(R.id.progress);
            cachedView.setTag(videoGridViewHolder);
        } else {
            videoGridViewHolder = (VideoGridViewHolder) cachedView.getTag();
        }
        // Each bind starts a new thread. Fast scrolling can start many threads; the cell's thumbnail
        // is tagged with the video it is bound to now, and VideoThumbnailHandler skips older ones.
        videoGridViewHolder.thumbnail.setTag(activity.videoPaths[position]);
        new Thread(new VideoThumbnailLoaderRunnable(this, videoGridViewHolder, position)).start();
        return cachedView;
    }
}
