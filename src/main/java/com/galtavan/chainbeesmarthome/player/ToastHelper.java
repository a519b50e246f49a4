package com.galtavan.chainbeesmarthome.player;

import android.content.Context;
import android.content.res.Resources;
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

	public final void showToast(String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
