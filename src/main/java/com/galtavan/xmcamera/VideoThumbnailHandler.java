/*
 * Receives thumbnail messages from VideoThumbnailLoaderRunnable on the Looper of the thread that
 * constructs it, loads the bitmap for the video path in the bundle, and puts it into the target
 * ImageView, or a no-video image when none is returned.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class VideoThumbnailHandler extends Handler {

    /* Field Summary */
    final ActivityGuideDeviceRecordVideo activity;

    /** Constructor */
    VideoThumbnailHandler(ActivityGuideDeviceRecordVideo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            // 9 is the thumbnail message sent by VideoThumbnailLoaderRunnable
            if (message.what != 9) {
                return;
            }
            // A recycled cell bound to another video since then takes only that video's thumbnail.
            if (message.obj != null && !message.getData().getString("com.video").equals(((ImageView) message.obj).getTag())) {
                return;
            }
            // Each accepted message waits 200 ms on this handler's thread before loading.
            Thread.sleep(200L);
            Bitmap bitmap = ActivityGuideDeviceRecordVideo.loadThumbnail(
                                message.getData().getString("com.video"));
            ImageView imageView = (ImageView) message.obj;
            // A message without a view still loads the bitmap but sets nothing.
            if (imageView != null) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.no_video);
                }
            }
        } catch (Exception exception) {
            // Any failure, including a bundle without a path, is only printed and the view keeps
            // its image.
            exception.printStackTrace();
        }
    }
}
