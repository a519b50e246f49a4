/*
 * Handles the HTTP result of a curtain command started from AirerActivity. It hides the progress
 * indicator on every result. On result code 9999 it moves the curtain widget to the remembered
 * position; on any other code it shows result.data as a toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

final class AirerResponseHandler implements ResultCallback {
	AirerResponseHandler(AirerActivity activity,
			ThreeSwitchButtonCurtain curtain, int position) {
		this.activity = activity;
		this.curtain = curtain;
		this.position = position;
	}

	@Override
	public final void onResult(HttpResult result) {
		activity.hideProgress();
		// The widget changes only on a matching code, so after a failed request it keeps its
		// previous state.
		if (result.resultCode == 9999)
			activity.runOnUiThread(new AirerCurtainRunnable(this, curtain,
					position));
		else
			activity.showToast(result.data.toString());
	}

	private final ThreeSwitchButtonCurtain curtain;
	final AirerActivity activity;
	private final int position;
}
