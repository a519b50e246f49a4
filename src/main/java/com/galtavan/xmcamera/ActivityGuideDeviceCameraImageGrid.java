package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lib.funsdk.support.FunPath;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The camera photos saved from the live view's snapshot dialog (FunPath.PATH_PHOTO), newest first,
 * as a grid of thumbnails; a tap opens the photo full size in ImagePagerActivity.
 */
public class ActivityGuideDeviceCameraImageGrid extends ActivityChain {

    /** "file://" URIs of the photos, as the image loader takes them. */
    String[] imagePaths = new String[0];
    DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_image_list);
        setTopBar(R.string.camera_photos, -1);
        // RGB_565 uses two bytes per pixel instead of four and drops transparency, halving the
        // memory of cached thumbnails.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imagePaths = newestFirst(FunPath.PATH_PHOTO, "file://");
        GridView grid = (GridView) findViewById(R.id.grid_view);
        // Shown in place of the grid when the folder is missing or empty.
        grid.setEmptyView(findViewById(R.id.tv_empty));
        grid.setAdapter(new ImageGridAdapter(this));
        grid.setOnItemClickListener(new ImageGridItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_nav_back) {
            finish();
        }
    }

    /** Opens the photo at this grid position full size; the pager can swipe through the others. */
    static void openImage(ActivityGuideDeviceCameraImageGrid grid, int position) {
        Intent intent = new Intent(grid, ImagePagerActivity.class);
        // The whole array goes along so the pager can swipe to the other photos. position must
        // index into it.
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGES, grid.imagePaths);
        intent.putExtra(ImagePagerActivity.EXTRA_POSITION, position);
        grid.startActivity(intent);
    }

    /** The files of a folder, newest first, as prefix + absolute path; none when the folder is missing. */
    static String[] newestFirst(String folder, String prefix) {
        // listFiles gives null for a missing folder or a path that is not a directory; both end in
        // an empty list.
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files == null) {
            return new String[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b before a gives newest first. The sort is stable, so equal times keep
                // listFiles' order.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = prefix + files[i].getAbsolutePath();
        }
        return paths;
    }
}
