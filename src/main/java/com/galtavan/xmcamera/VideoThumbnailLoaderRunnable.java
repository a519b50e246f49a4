/*
 * Runs on a thread per grid bind and only packs a message for VideoThumbnailHandler: the cell's
 * thumbnail view as obj and the video path under "com.video"; the handler loads the bitmap itself.
 */
package com.galtavan.xmcamera;

import android.os.Bundle;
import android.os.Message;

/** 
 * VideoThumbnailLoaderRunnable 
 */
final class VideoThumbnailLoaderRunnable implements Runnable {

    /* Field Summary */
    final VideoGridAdapter adapter;
    private final VideoGridViewHolder holder;
    private final int position;

    /** Constructor
     * we need reference to:
     * 1.VideoGridAdapter
     * 2.VideoGridViewHolder
     * 3.index of data source
     */
    VideoThumbnailLoaderRunnable(
        VideoGridAdapter videoGridAdapter,
        VideoGridViewHolder videoGridViewHolder,
        int index) {
        super();
        adapter  = videoGridAdapter;
        holder   = videoGridViewHolder;
        position = index;
    }

    @Override
    public final void run() {
        // Locking the holder stops threads for the same recycled cell from building messages at
        // once.
        synchronized (holder) {
            android.os.Message msg     = new Message();
            Bundle             bundle  = new Bundle();
            msg.obj  = holder.thumbnail;
            // The path is read when the thread runs, not at bind time; the handler drops it if the
            // view's tag has since changed.
            bundle.putString("com.video", adapter.activity.videoPaths[position]);

            msg.setData(bundle);
            // thumbnail message handled by VideoThumbnailHandler
            msg.what = 9;
            adapter.activity.thumbnailHandler.sendMessage(msg);
            return;
        }
    }
}
