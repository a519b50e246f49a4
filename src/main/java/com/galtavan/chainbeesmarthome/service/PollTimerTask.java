package com.galtavan.chainbeesmarthome.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.activity.MainActivity;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TimerTask;

/**
 * Timer task run on the InfoService timer's own thread every 15 seconds: asks for the first page of
 * platform messages, as the Messages tab does, and posts notification 11 when the newest one is not
 * the one seen at the last poll.
 */
final class PollTimerTask extends TimerTask implements ResultCallback {
	final InfoService service;
	/** Id of the newest message seen at the last poll; -1 until the first poll has answered. */
	private int lastId = -1;

	PollTimerTask(InfoService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		SmartHomeApi.getMessages(1, -1, 10, this);
	}

	@Override
	public final void onResult(HttpResult result) {
		if (result.resultCode != 9999) {
			return;
		}
		try {
			JSONArray list = new JSONObject(result.data.toString()).getJSONArray("message_list");
			int newest = list.length() > 0 ? list.getJSONObject(0).getInt("id") : 0;
			if (lastId != -1 && newest != lastId) {
				notify(list.getJSONObject(0).getString("content"));
			}
			lastId = newest;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void notify(String content) {
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(service);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("messages",
					service.getString(R.string.msg), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("messages");
		}
		Intent open = new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setSmallIcon(R.drawable.smarthome_msg_notice_ico_all)
				.setContentTitle(service.getString(R.string.app_name))
				.setContentText(content)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE));
		manager.notify(11, builder.build());
	}
}
