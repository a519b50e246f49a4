package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.lib.funsdk.support.FunPath;

import java.io.File;

/**
 * The videos recorded from the live view (FunPath.PATH_VIDEO), newest first, as a grid of
 * thumbnails; a tap plays the video in a player app.
 */
public class ActivityGuideDeviceRecordVideo extends ActivityChain {

    /** Plain file paths of the videos. */
    String[] videoPaths = new String[0];
    Handler thumbnailHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_record_list);
        setTopBar(R.string.camera_videos, -1);
        thumbnailHandler = new VideoThumbnailHandler(this);
        // An empty prefix gives plain paths, as Uri.fromFile and the thumbnail reader need.
        videoPaths = ActivityGuideDeviceCameraImageGrid.newestFirst(FunPath.PATH_VIDEO, "");
        GridView grid = (GridView) findViewById(R.id.grid_view);
        grid.setEmptyView(findViewById(R.id.tv_empty));
        grid.setAdapter(new VideoGridAdapter(this));
        grid.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_nav_back) {
            finish();
        }
    }

    /** A frame of the video, or null when none can be read. */
    static Bitmap loadThumbnail(String path) {
        // MINI_KIND gives the small thumbnail size. Unreadable or missing files give null, which
        // callers must handle.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** Plays the video at this grid position in a player app. */
    static void openVideo(ActivityGuideDeviceRecordVideo activity, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // position must lie within videoPaths; it is not checked here.
        intent.setDataAndType(Uri.fromFile(new File(activity.videoPaths[position])), "video/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to play video, a message is shown instead of the exception
            // escaping.
            activity.showMessageRes(R.string.camera_no_video_player);
        }
    }
}
