/*
 * Callback for a switch request from AirerActivity. It hides the progress indicator on any result.
 * On code 9999 it applies the requested boolean state to the switch; on any other code it toasts
 * result.data.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchResponseHandler implements ResultCallback {
	SwitchResponseHandler(AirerActivity activity, SwitchButtonOne switcher,
			boolean state) {
		this.activity = activity;
		this.switcher = switcher;
		this.state = state;
	}

	@Override
	public final void onResult(HttpResult result) {
		activity.hideProgress();
		// runOnUiThread makes sure the widget is changed on the UI thread, whatever thread
		// delivers onResult.
		if (result.resultCode == 9999)
			activity.runOnUiThread(new SwitchButtonRunnable(this, switcher,
					state));
		else
			activity.showToast(result.data.toString());
	}

	private final SwitchButtonOne switcher;
	private final boolean state;
	final AirerActivity activity;
}
