/*
 * Sets the fetched bitmap as the image view's background; it reaches the view through the
 * ImageLoadThread that loaded it.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class ImageSetRunnable implements Runnable {
	final ImageLoadThread thread;
	private final Bitmap bitmap;

	ImageSetRunnable(ImageLoadThread imageLoadThread, Bitmap bitmap) {
		this.thread = imageLoadThread;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		thread.imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}
}
