/*
 * Sets a SwitchButtonOne to a stored on/off state when run. SwitchResponseHandler posts it to the
 * UI thread once a switch request succeeds.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchButtonRunnable implements Runnable {
	SwitchButtonRunnable(SwitchResponseHandler owner,
			SwitchButtonOne switcher, boolean state) {

		this.owner = owner;
		this.switcher = switcher;
		this.state = state;
	}

	public final void run() {
		switcher.setState(state);
	}

	private final SwitchButtonOne switcher;
	private final boolean state;
	final SwitchResponseHandler owner;
}
