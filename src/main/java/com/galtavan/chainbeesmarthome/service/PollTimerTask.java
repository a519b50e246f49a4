package com.galtavan.chainbeesmarthome.service;

import java.util.TimerTask;

/**
 * Timer task run on the InfoService timer's own thread every 15 seconds.
 */
final class PollTimerTask extends TimerTask {
	final InfoService service;

	PollTimerTask(InfoService service) {
		this.service = service;
	}

	@Override
	public final void run() {
	}
}
