/*
 * ImageView that fetches an image from a URL on a new ImageLoadThread for each call; empty URLs
 * are ignored. callbackHandler is set beforehand through setCallbackHandler.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.player.StringUtils;

public class NetImageView extends ImageView {
    Handler callbackHandler;

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public final void loadUrl(final String url) {
        if (StringUtils.isEmpty(url))
            return;
        // Each call starts its own thread, so two quick calls run two loads at the same time.
        new ImageLoadThread(this, url).start();
    }
}
