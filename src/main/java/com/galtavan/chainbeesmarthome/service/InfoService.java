/*
 * Keeps a background poll running. When the info_flag preference in "smarthome" is true, which is
 * the default, onCreate starts a Timer that runs PollTimerTask at once and then every 15 seconds.
 * It also registers an ExitReceiver that stops the service on an APP_EXIT broadcast. onDestroy
 * undoes both and clears notification 11.
 */
package com.galtavan.chainbeesmarthome.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import java.util.Timer;

public class InfoService extends Service {
	private Timer timer;
	private ExitReceiver exitReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		boolean infoFlag = getApplicationContext().getSharedPreferences(
				"smarthome", Context.MODE_PRIVATE).getBoolean(
						"info_flag", true);
		if (infoFlag && timer == null) {
			timer = new Timer();
			timer.schedule(new PollTimerTask(this), 0, 15000);
		}
		// The receiver is registered for the service's lifetime and unregistered in onDestroy.
		// From Android 13 on, it takes only the app's own broadcasts.
		exitReceiver = new ExitReceiver(this);
		IntentFilter filter = new IntentFilter("android.intent.action.APP_EXIT");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(exitReceiver, filter);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes the notification that PollTimerTask posts under id 11, so none is left after the
		// service stops.
		notifyManager.cancel(11);
		if (exitReceiver != null)
			unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and restarts the poll.
		return START_STICKY;
	}
}
