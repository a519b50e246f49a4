package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * One camera photo at a time, full size; swiping shows the others. Opened by the photo grid with
 * the photos' URIs (EXTRA_IMAGES) and the one to show first (EXTRA_POSITION).
 */
public class ImagePagerActivity extends ActivityChain {

    /**
     * Keys shared with the photo grid that puts these extras.
     */
    static final String EXTRA_IMAGES = "IMAGES";
    static final String EXTRA_POSITION = "IMAGE_POSITION";

    DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_pager);
        String[] images = getIntent().getStringArrayExtra(EXTRA_IMAGES);
        // A missing extra gives an empty pager instead of a crash.
        if (images == null) {
            images = new String[0];
        }
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, images));
        // Defaults to the first photo when no position is passed.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
