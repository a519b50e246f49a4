/*
 * Shows short, centered toasts on the main thread, so showToast may be called from any thread.
 */
package com.galtavan.chainbeesmarthome.player;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastHelper {
	private Context context;
	private Resources resources;

	private ToastHelper() {
	}

	public ToastHelper(Context context) {
		this.context = context;
		this.resources = context.getResources();
	}

	/**
	 * Returns at once; the toast is built and shown later on the main looper, using the context
	 * given to the constructor.
	 */
	public final void showToast(String msg) {
		// Callers are request threads: the toast is shown on the main thread.
		new Handler(Looper.getMainLooper()).post(() -> {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		});
	}

}
