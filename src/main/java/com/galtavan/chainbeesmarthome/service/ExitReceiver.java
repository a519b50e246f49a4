/*
 * Stops the InfoService passed to it when a broadcast with action android.intent.action.APP_EXIT
 * arrives; broadcasts with any other action are ignored.
 */
package com.galtavan.chainbeesmarthome.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExitReceiver extends BroadcastReceiver {
	final InfoService service;

	ExitReceiver(InfoService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.intent.action.APP_EXIT".equals(action)) {
			service.stopSelf();
		}
	}
}
