/*
 * Applies a stored int state to a ThreeSwitchButtonCurtain when run. AirerResponseHandler posts it
 * to the UI thread once a curtain request succeeds.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

final class AirerCurtainRunnable implements Runnable {
	AirerCurtainRunnable(AirerResponseHandler responseHandler,
			ThreeSwitchButtonCurtain switcher, int state) {

		this.responseHandler = responseHandler;
		this.switcher = switcher;
		this.state = state;
	}

	public final void run() {
		switcher.setState(state);
	}

	private final ThreeSwitchButtonCurtain switcher;
	private final int state;
	final AirerResponseHandler responseHandler;
}
