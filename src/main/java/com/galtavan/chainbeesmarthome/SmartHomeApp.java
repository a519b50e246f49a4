/*
 * Holds process-wide state (logged-in user, selected house, available version, houses and device
 * lists) in an Application whose static instance other classes reach through getInstance. onCreate
 * starts the FunSupport, JPush, Umeng analytics and image-loader libraries, and assigns instance
 * only after FunSupport.init has returned. setCurrentUser links the account to push and analytics.
 * logout tears the session down in a fixed order and ends with destroyPlayerClient. The player
 * client is created lazily and released on demand, so a getPlayerClient call after a destroy
 * builds a fresh one.
 */
package com.galtavan.chainbeesmarthome;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.Player.Core.PlayerClient;
import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.model.Version;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;
import com.lib.funsdk.support.FunSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SmartHomeApp extends Application {

	public User currentUser;
	public House currentHouse;
	public Version version;
	public ArrayList<House> houses;
	public ArrayList<Device> devices;
	public ArrayList<DeviceList> deviceLists;
	private ArrayList<Clause> clauses;

	private PlayerClient playerClient;
	private boolean infoFlag;

	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;
	private static SmartHomeApp instance;

	/**
	 * Returns the object stored by onCreate, so it is null until onCreate has run.
	 */
	public static SmartHomeApp getInstance() {
		return instance;
	}

	public final void clearClauses() {
		this.clauses = null;
	}

	/**
	 * A null user or an empty account only replaces the field; the account is registered as the
	 * JPush alias and the Umeng sign-in only when it is non-empty.
	 */
	public final void setCurrentUser(User currentUser) {
		this.currentUser = currentUser;

		if (currentUser != null
				&& currentUser.getAccount() != null
				&& currentUser.getAccount().length() > 0) {
			JPushInterface.setAlias(this, currentUser.getAccount(), null);
			MobclickAgent.onProfileSignIn(currentUser.getAccount());
		}

	}

	/**
	 * Cancels the alarm, writes info_flag false into the "smarthome" preferences, broadcasts
	 * APP_EXIT, finishes open activities and terminates FunSupport, then releases the player
	 * client.
	 */
	public final void logout() {
		if (alarmManager != null) {
			if (alarmIntent != null) {
				alarmManager.cancel(alarmIntent);
			}
		}

		instance.getSharedPreferences("smarthome", Context.MODE_PRIVATE)
				.edit().putBoolean("info_flag", false).commit();

		sendBroadcast(new Intent("android.intent.action.APP_EXIT"));

		ActivityNavigator.finishAll();
		FunSupport.getInstance().term();// 退出程序时进行最后释放操作
		destroyPlayerClient();
	}

	public final void clearInfoFlag() {
		infoFlag = false;
	}

	/**
	 * Creates the client on the first call and returns that same object until destroyPlayerClient
	 * clears the field.
	 */
	public final PlayerClient getPlayerClient() {
		if (playerClient == null) {
			this.playerClient = new PlayerClient();
		}
		return playerClient;
	}

	/**
	 * Does nothing when no client exists; otherwise it destroys the native client and nulls the
	 * field so the next getPlayerClient starts a new one.
	 */
	public final void destroyPlayerClient() {
		if (this.playerClient != null) {
			this.playerClient.PlayerClient_RTS_DestroyClient();
			this.playerClient = null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FunSupport.getInstance().init(this);
		instance = this;
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);

		MobclickAgent.setDebugMode(false);
		// SDK在统计Fragment时，需要关闭Activity自带的页面统计
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
