/*
 * Polls the controller's player core once per second while running is true and posts each state as
 * a what=2 message: arg1 is the raw state, arg2 flags recording and obj carries a localized
 * description. State 2 also starts alarm fetching while alarmPending is set, and any alarm frame
 * the core returns is forwarded as what=3. Any exception ends the loop silently.
 */
package com.galtavan.chainbeesmarthome.player;

import android.os.Message;

import com.Player.Source.TAlarmFrame;
import com.galtavan.chainbeesmarthome.R;

final class StatusPollThread extends Thread {

	final PlayerController controller;

	StatusPollThread(PlayerController controller) {
		this.controller = controller;
	}

	public final void run() {
		try {
			while (controller.running) {
				// Sleeping first means the first report arrives about a second after start, and a
				// cleared running flag is seen within one cycle.
				Thread.sleep(1000);
				Message message = new Message();
				message.what = 2;
				message.arg1 = controller.core
						.PlayCoreGetCameraPlayerState();
				if (controller.core.GetIsSnapVideo()) {
					// arg2 stays 0 when not recording, because a new Message starts with zeroed
					// fields.
					message.arg2 = 1;
				}
				// State codes not listed below keep this unlinkedcam text.
				String msg = controller.context.getString(R.string.unlinkedcam);
				
				switch (message.arg1) {
				case -102:
					msg = controller.context.getString(R.string.conpasserror);
					break;
				case -101:
					msg = controller.context.getString(R.string.conotherserror);
					break;
				case 0:
					msg = controller.context.getString(R.string.contimeout);
					break;
				case 1:
					msg = controller.context.getString(R.string.prewatching);
					break;
				case 2:
					msg = controller.context.getString(R.string.constarting);
					// A new AlarmStartThread starts on each tick for as long as the state stays 2
					// and alarmPending remains true.
					if (controller.alarmPending) {
						new AlarmStartThread(controller).start();
					}
					break;
				case 3:
					msg = controller.context.getString(R.string.unlinkedcam);
					break;
				case 4:
					msg = controller.context.getString(R.string.constoping);
					break;
				case 111:
					msg = controller.context.getString(R.string.netbreak);
					break;
				}
				
				message.obj = msg;
				controller.handler.sendMessage(message);
				TAlarmFrame tAlarmFrame = controller.core
						.CameraGetAlarmInfo();
				if (tAlarmFrame != null) {
					controller.handler.sendMessage(Message
							.obtain(controller.handler,
									3, tAlarmFrame));
				}
			}
		} catch (Exception exception) {
		}
	}

}
