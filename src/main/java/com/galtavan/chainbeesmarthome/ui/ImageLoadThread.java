/*
 * Fetches a bitmap off the UI thread. If one comes back and the image view has a callback handler,
 * an ImageSetRunnable is posted to apply it there.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.graphics.Bitmap;

import com.galtavan.chainbeesmarthome.http.HttpHelper;

final class ImageLoadThread extends Thread {
	private final String url;
	final NetImageView imageView;

	ImageLoadThread(NetImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void run() {
		Bitmap bitmap = HttpHelper.fetchBitmap(this.url);
		if (bitmap != null && this.imageView.callbackHandler != null)
			this.imageView.callbackHandler.post(new ImageSetRunnable(this,
					bitmap));
	}
}
