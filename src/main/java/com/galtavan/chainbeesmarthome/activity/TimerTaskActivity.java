/*
 * Lists the timer labels of a scene passed in the launch intent, and builds device rows from
 * labels. Every resume calls reloadTimers, which shows a progress dialog and requests the scene's
 * labels with TimerListCallback. showTimers rebuilds timerContainer with one row per label.
 * showDevices rebuilds deviceContainer with a row layout chosen by each label's model code. The
 * static helpers take the activity as a parameter and read or write its fields: status,
 * confirmDialog, scene and both containers. Taps on rows and switches go to listener objects that
 * each receive this activity and, mostly, the label.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

import java.util.ArrayList;

/**
 * 计时任务列表
 * 
 */
public class TimerTaskActivity extends BaseActivity {
	ImageView backButton;
	TextView addConditionButton; // 添加执行条件
	TextView addDeviceButton;
	/**
	 * Set by showConfirmDialog. dismissDialog closes it and tolerates a null or already hidden
	 * dialog.
	 */
	Dialog confirmDialog;
	ArrayList<LableModel> timerList;
	Scene scene;
	/** 当前家庭信息 */
	private House house;
	LinearLayout deviceContainer;
	LinearLayout timerContainer;
	ArrayList<LableModel> deviceList;
	/**
	 * Shared state. addTimerItem overwrites it with each row's stat, so after a rebuild it holds
	 * the last row's stat, possibly null. toggleTimerStatus overwrites it again with the stat it
	 * requests.
	 */
	String status = "ENABLE";

	/**
	 * Builds a plain on/off device row. A port_value of "1" means on with value "1". Any other
	 * value, null included, means off with value "0".
	 */
	final void addDeviceItem(LinearLayout.LayoutParams layoutParams,
			LableModel labelModel, int deviceIcon) {
		final SwitchButton devSwitchButton;
		View deviceItemView = getLayoutInflater().inflate(
				R.layout.device_item_layout, null);
		devSwitchButton = (SwitchButton) deviceItemView
				.findViewById(R.id.security_dev_sb1);
		ImageView imageView = (ImageView) deviceItemView
				.findViewById(R.id.sercure_dev_pic);
		ImageButton extraButton = (ImageButton) deviceItemView
				.findViewById(R.id.dev_three_point2);
		imageView.setBackgroundResource(deviceIcon);
		extraButton.setVisibility(View.GONE);
		deviceItemView.setTag(labelModel);
		deviceItemView.setOnLongClickListener(new TimerLabelLongClickListener(this));

		if (labelModel.getPort_value() != null
				&& labelModel.getPort_value().equals("1")) {
			devSwitchButton.setOn(true);
			devSwitchButton.setValue("1");
		} else {
			devSwitchButton.setOn(false);
			devSwitchButton.setValue("0");
		}

		devSwitchButton
				.setOnClickListener(new SwitchPortClickListener2(this,
						devSwitchButton, labelModel));
		TextView nameView = (TextView) deviceItemView
				.findViewById(R.id.security_dev_name_tv);
		nameView.setText(labelModel.getName());
		deviceContainer.addView(deviceItemView, layoutParams);
	}

	/**
	 * Like addDeviceItem, but with a different long-click listener and an off value that depends
	 * on the device kind. An option device that is off gets value "2", and any other off device
	 * gets "0". For example, isOptionDevice true with port_value "0" gives off and "2".
	 */
	final void addDeviceItemWithOption(
			LinearLayout.LayoutParams layoutParams, LableModel labelModel,
			int deviceIcon, boolean isOptionDevice) {
		final SwitchButton devSwitchButton1;
		View deviceItemView = getLayoutInflater().inflate(
				R.layout.device_item_layout, null);
		devSwitchButton1 = (SwitchButton) deviceItemView
				.findViewById(R.id.security_dev_sb1);
		ImageView imageView = (ImageView) deviceItemView
				.findViewById(R.id.sercure_dev_pic);
		ImageButton extraButton = (ImageButton) deviceItemView
				.findViewById(R.id.dev_three_point2);
		imageView.setBackgroundResource(deviceIcon);
		extraButton.setVisibility(View.GONE);
		deviceItemView.setTag(labelModel);
		deviceItemView.setOnLongClickListener(new TimerItemLongClickListener(
				this));

		if (labelModel.getPort_value() != null
				&& labelModel.getPort_value().equals("1")) {
			devSwitchButton1.setOn(true);
			devSwitchButton1.setValue("1");
		} else {
			devSwitchButton1.setOn(false);
			if (!isOptionDevice) {
				devSwitchButton1.setValue("0");
			} else {
				devSwitchButton1.setValue("2");
			}
		}

		devSwitchButton1
				.setOnClickListener(new TimerStateToggleClickListener(this,
						devSwitchButton1, isOptionDevice, labelModel));
		TextView nameView = (TextView) deviceItemView
				.findViewById(R.id.security_dev_name_tv);
		// The suffix is the port number with every "10" removed, so name "Lamp" with port "102"
		// shows "Lamp2". A null port shows the bare name.
		nameView.setText(labelModel.getName() + ((labelModel.getPort_number() == null) ? "" : labelModel.getPort_number().replace("10", "")));
		deviceContainer.addView(deviceItemView, layoutParams);
	}

	/**
	 * The new state is derived from the label's own stat, not from activity.status. "ENABLE"
	 * becomes "DISABLE", and anything else, null included, becomes "ENABLE". The progress dialog
	 * is shown before the request, and TimerRefreshCallback receives the outcome.
	 */
	static void toggleTimerStatus(TimerTaskActivity activity,
			LableModel labelModel) {
		activity.status = "ENABLE".equals(labelModel.getStat()) ? "DISABLE"
				: "ENABLE";
		activity.showProgress(activity.getString(R.string.timer_task_tip2));
		SmartHomeApi.updateLabelStat(labelModel.getId(), activity.status,
				labelModel.getFamily_id(), new TimerRefreshCallback(activity));
	}

	/**
	 * Sends the whole label. SaveTimerCallback receives the outcome.
	 */
	static void submitLabel(TimerTaskActivity activity, LableModel labelModel) {
		SmartHomeApi.editLabelPort(labelModel, new SaveTimerCallback(activity));
	}

	/**
	 * Clears and rebuilds the device rows from the list. Labels with a null model are skipped.
	 * Model codes are uppercased before matching, so case does not matter. Only the codes ending
	 * 08, 0A, 0E, 0B, 0C, A01 and A02 add a row; every other code adds nothing.
	 */
	static void showDevices(TimerTaskActivity activity,
			ArrayList<LableModel> list) {
		activity.deviceContainer.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Leaves a 2-pixel gap below each row.
		layoutParams.setMargins(0, 0, 0, 2);
		if (list != null && list.size() > 0) {
			for (LableModel labelModel : list) {
				if (labelModel.getModel() == null) {
					continue;
				}
				switch (labelModel.getModel().toUpperCase()) {
				case "0E00010000000002":
				case "0E00010000000003":
				case "0E00010000000007":
					break;
				case "0E00010000000008":
					activity.addDeviceItemWithOption(layoutParams, labelModel,
							2130837790, true);
					break;
				case "0E00010000000009":
					break;
				case "0E0001000000000A":
					activity.addDeviceItemWithOption(layoutParams, labelModel,
							2130837679, false);
					break;
				// A label stands for a single port. Port "101" configures the first switch and
				// "102" the second, and any other port leaves the inflated view as it is. Both
				// switches get click listeners either way. The switch value is the label's
				// String.valueOf text. A port_value other than "0" or "1" leaves the switch's on
				// state untouched.
				case "0E0001000000000B": {
					// 双路开关
					View dualSwitchView = activity.getLayoutInflater().inflate(
							2130903144, null);
					dualSwitchView.setTag(labelModel);
					dualSwitchView
							.setOnLongClickListener(new TimerItemLongClickListener2(
									activity));
					SwitchButton firstSwitch = (SwitchButton) dualSwitchView
							.findViewById(R.id.security_dev_sb1);
					SwitchButton secondSwitch = (SwitchButton) dualSwitchView
							.findViewById(2131362128);
					ImageButton firstExtraButton = (ImageButton) dualSwitchView
							.findViewById(2131362127);
					ImageButton secondExtraButton = (ImageButton) dualSwitchView
							.findViewById(2131362129);
					((ImageView) dualSwitchView
							.findViewById(R.id.sercure_dev_pic))
							.setBackgroundResource(2130837774);
					// String.valueOf turns a null port number into "null", which falls to default
					// instead of throwing in the string switch.
					switch (String.valueOf(labelModel.getPort_number())) {
					case "101":
						firstSwitch.setVisibility(View.VISIBLE);
						firstExtraButton.setVisibility(View.GONE);
						secondExtraButton.setVisibility(View.GONE);
						firstSwitch.setValue(String.valueOf(labelModel));
						if ("1".equals(labelModel.getPort_value())) {
							firstSwitch.setOn(true);
						} else if ("0".equals(labelModel.getPort_value())) {
							firstSwitch.setOn(false);
						}
						break;
					case "102":
						secondSwitch.setValue(String.valueOf(labelModel));
						secondSwitch.setVisibility(View.VISIBLE);
						secondExtraButton.setVisibility(View.GONE);
						firstExtraButton.setVisibility(View.GONE);
						if ("1".equals(labelModel.getPort_value())) {
							secondSwitch.setOn(true);
						} else if ("0".equals(labelModel.getPort_value())) {
							secondSwitch.setOn(false);
						}
						break;
					default:
						break;
					}
					firstSwitch
							.setOnClickListener(new TimerSwitchClickListener(
									activity, firstSwitch, labelModel));
					secondSwitch
							.setOnClickListener(new TimerSwitchClickListener2(
									activity, secondSwitch, labelModel));
					((TextView) dualSwitchView
							.findViewById(R.id.security_dev_name_tv))
							.setText(labelModel.getName()
									+ (labelModel.getPort_number() == null ? "" : labelModel.getPort_number()).replace("10",
											""));
					activity.deviceContainer.addView(dualSwitchView,
							layoutParams);
					break;
				}
				// Same scheme as the dual row, extended to three ports: "101", "102" and "103"
				// each configure their own switch.
				case "0E0001000000000C": {
					// 三路开关
					View tripleSwitchView = activity.getLayoutInflater()
							.inflate(2130903147, null);
					SwitchButton firstSwitch = (SwitchButton) tripleSwitchView
							.findViewById(R.id.security_dev_sb1);
					SwitchButton secondSwitch = (SwitchButton) tripleSwitchView
							.findViewById(2131362128);
					SwitchButton thirdSwitch = (SwitchButton) tripleSwitchView
							.findViewById(2131362131);
					ImageButton firstExtraButton = (ImageButton) tripleSwitchView
							.findViewById(2131362127);
					ImageButton secondExtraButton = (ImageButton) tripleSwitchView
							.findViewById(2131362129);
					ImageButton thirdExtraButton = (ImageButton) tripleSwitchView
							.findViewById(2131362132);
					ImageView imageView = (ImageView) tripleSwitchView
							.findViewById(R.id.sercure_dev_pic);
					tripleSwitchView.setTag(labelModel);
					tripleSwitchView
							.setOnLongClickListener(new TimerLongClickListener(
									activity));
					imageView.setBackgroundResource(2130837767);
					switch (String.valueOf(labelModel.getPort_number())) {
					case "101":
						firstSwitch.setVisibility(View.VISIBLE);
						firstExtraButton.setVisibility(View.GONE);
						secondExtraButton.setVisibility(View.GONE);
						thirdExtraButton.setVisibility(View.GONE);
						firstSwitch.setValue(String.valueOf(labelModel));
						if ("1".equals(labelModel.getPort_value())) {
							firstSwitch.setOn(true);
						} else if ("0".equals(labelModel.getPort_value())) {
							firstSwitch.setOn(false);
						}
						break;
					case "102":
						secondSwitch.setValue(String.valueOf(labelModel));
						secondSwitch.setVisibility(View.VISIBLE);
						secondExtraButton.setVisibility(View.GONE);
						firstExtraButton.setVisibility(View.GONE);
						thirdExtraButton.setVisibility(View.GONE);
						if ("1".equals(labelModel.getPort_value())) {
							secondSwitch.setOn(true);
						} else if ("0".equals(labelModel.getPort_value())) {
							secondSwitch.setOn(false);
						}
						break;
					case "103":
						thirdSwitch.setValue(String.valueOf(labelModel));
						thirdSwitch.setVisibility(View.VISIBLE);
						thirdExtraButton.setVisibility(View.GONE);
						secondExtraButton.setVisibility(View.GONE);
						firstExtraButton.setVisibility(View.GONE);
						if ("1".equals(labelModel.getPort_value())) {
							thirdSwitch.setOn(true);
						} else if ("0".equals(labelModel.getPort_value())) {
							thirdSwitch.setOn(false);
						}
						break;
					default:
						break;
					}
					firstSwitch
							.setOnClickListener(new TimerThreeWayFirstClickListener(
									activity, firstSwitch, labelModel));
					secondSwitch
							.setOnClickListener(new TimerThreeWaySecondClickListener(
									activity, secondSwitch, labelModel));
					thirdSwitch
							.setOnClickListener(new TimerThreeWayThirdClickListener(
									activity, thirdSwitch, labelModel));
					((TextView) tripleSwitchView
							.findViewById(R.id.security_dev_name_tv))
							.setText(labelModel.getName()
									+ (labelModel.getPort_number() == null ? "" : labelModel.getPort_number()).replace("10",
											""));
					activity.deviceContainer.addView(tripleSwitchView,
							layoutParams);
					break;
				}
				case "0E0001000000000E":
					activity.addDeviceItemWithOption(layoutParams, labelModel,
							2130837760, false);
					break;
				case "0E00010000000012":
				case "0E00010000000022":
					break;
				case "0E00010000000A01":
					activity.addDeviceItem(layoutParams, labelModel, 2130837601);
					break;
				case "0E00010000000A02":
					activity.addDeviceItem(layoutParams, labelModel, 2130837540);
					break;
				case "0E00010000000A03":
				case "0e00010000000006":
				default:
					break;
				}
			}
		}
	}

	/**
	 * Clears the timer rows, then adds one per label in list order. A null or empty list leaves
	 * the container empty.
	 */
	static void showTimers(TimerTaskActivity activity,
			ArrayList<LableModel> list) {
		activity.timerContainer.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 2);
		if (list != null && list.size() > 0) {
			for (LableModel labelModel : list) {
				activity.addTimerItem(layoutParams, labelModel);
			}
		}
	}

	/**
	 * Safe to call whether or not a dialog was ever created or is still showing.
	 */
	static void dismissDialog(TimerTaskActivity activity) {
		if (activity.confirmDialog != null
				&& activity.confirmDialog.isShowing()) {
			activity.confirmDialog.dismiss();
		}
	}

	@Override
	public final void onFirstResume() {
		house = SmartHomeApp.getInstance().currentHouse;
	}

	/**
	 * Shows the progress dialog and requests the scene's labels again. It
	 * runs on every onResume, so the list refreshes after returning from any editor. It requires a
	 * non-null scene from the launch intent.
	 */
	final void reloadTimers() {
		showProgress(getString(R.string.timer_task_tip2));
		SmartHomeApi.findSceneLabels(scene.getId(), scene.getFamily_id(),
				new TimerListCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadTimers();
	}

	/**
	 * Builds one timer row: repeat days, time, an enabled or disabled icon, and two click targets.
	 * Day digits 1 to 7 reveal their day labels. Any other token shows the no-repeat label. So ""
	 * splits into one empty token and shows no-repeat, and "," splits into no tokens and also
	 * shows no-repeat, while "1,3" shows days 1 and 3.
	 */
	private void addTimerItem(LinearLayout.LayoutParams layoutParams,
			LableModel labelModel) {
		View timerItemView = getLayoutInflater().inflate(
				R.layout.layout_timer_item, null);
		TextView timerTimeTextView = (TextView) timerItemView
				.findViewById(R.id.task_timer_time);
		ImageView stateIconImageView = (ImageView) timerItemView
				.findViewById(R.id.timer_state);
		TextView repeatNoneView = (TextView) timerItemView
				.findViewById(R.id.repeat_none);
		TextView dayOneView = (TextView) timerItemView
				.findViewById(R.id.timer_one);
		TextView dayFiveView = (TextView) timerItemView
				.findViewById(R.id.timer_five);
		TextView daySixView = (TextView) timerItemView
				.findViewById(R.id.timer_six);
		TextView daySevenView = (TextView) timerItemView
				.findViewById(R.id.timer_seven);
		TextView dayFourView = (TextView) timerItemView
				.findViewById(R.id.timer_four);
		TextView dayThreeView = (TextView) timerItemView
				.findViewById(R.id.timer_three);
		TextView dayTwoView = (TextView) timerItemView
				.findViewById(R.id.timer_two);
		if (labelModel.getCron() != null) {
			String weeks = labelModel.getCron().getWeek();
			String[] daysOfWeek = weeks.split("[ ,]+");
			if (daysOfWeek.length == 0) {
				repeatNoneView.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < daysOfWeek.length; j++) {
				String day = daysOfWeek[j];
				switch (day) {
				case "1":
					dayOneView.setVisibility(View.VISIBLE);
					break;
				case "2":
					dayTwoView.setVisibility(View.VISIBLE);
					break;
				case "3":
					dayThreeView.setVisibility(View.VISIBLE);
					break;
				case "4":
					dayFourView.setVisibility(View.VISIBLE);
					break;
				case "5":
					dayFiveView.setVisibility(View.VISIBLE);
					break;
				case "6":
					daySixView.setVisibility(View.VISIBLE);
					break;
				case "7":
					daySevenView.setVisibility(View.VISIBLE);
					break;
				default:
					repeatNoneView.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		// Writes the shared status field; see the field for the consequence when several rows are
		// added.
		status = labelModel.getStat();
		// Only "ENABLE" shows the open icon; any other stat, null included, the closed one.
		if ("ENABLE".equals(labelModel.getStat())) {
			stateIconImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.timer_item_isopen));
		} else {
			stateIconImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.timer_item_isclose));
		}

		// A tap on the row and a tap on the state icon go to different listeners. Both get this
		// label.
		timerItemView.setOnClickListener(new TimerTaskAddClickListener(this,
				labelModel));
		stateIconImageView
				.setOnClickListener(new EditTimerClickListener(this,
						labelModel));
		// Without a cron the row shows neither days nor time.
		if (labelModel.getCron() != null) {
			timerTimeTextView.setText(labelModel.getCron().getExe_time());
		}

		timerContainer.addView(timerItemView, layoutParams);
	}

	/**
	 * Keeps the dialog in confirmDialog so dismissDialog can close it later.
	 */
	public final void showConfirmDialog(LableModel labelModel) {
		confirmDialog = DialogUtil.showDialog(this,
				getString(R.string.add_condition_alarm_title),
				getString(R.string.arlam_isclose_msg), new TimerButtonClickListener(this, labelModel));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the icon picker with request code 13, which onActivityResult ignores.
		case 2131361827:
			startActivityForResult(new Intent(this,
					CheckScenIconActivity.class), 13);
			break;
		case R.id.title_back:
			finish();
			break;

		case R.id.add_dev:

			// The result for request 25 is also ignored here; the list still refreshes because
			// onResume reloads it.
			Intent it = new Intent(this, AddDevicesActivity.class);
			it.putExtra("scene", scene);
			it.putExtra("link", 25);
			startActivityForResult(it, 25);
			break;
		case R.id.start_condtion:
			Intent it2 = new Intent(this, StartCondtionActivity.class);
			it2.putExtra("scene", scene);
			it2.putExtra("type", 23);
			startActivity(it2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 12 is handled, and resultCode is not checked. Any returned intent triggers
		// a reload on the UI thread. No intent clears the app-wide clauses instead.
		switch (requestCode) {
		case 12:
			if (data != null) {
				runOnUiThread(new ReloadTimersRunnable(this));
			} else {
				SmartHomeApp.getInstance().clearClauses();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_list);

		setTopBar(R.string.add_condtion_timer, R.string.double_click_tip);
		backButton = (ImageView) findViewById(R.id.title_back);
		backButton.setVisibility(View.VISIBLE);

		// The scene must be present, because reloadTimers reads it on every resume.
		scene = (Scene) getIntent().getSerializableExtra("scene");
		// A failure while finding views is only printed, which leaves the container and button
		// fields null.
		try {
			deviceContainer = (LinearLayout) findViewById(R.id.dev_container);
			timerContainer = (LinearLayout) findViewById(R.id.scen_container);

			addDeviceButton = (TextView) findViewById(R.id.add_dev);
			addDeviceButton.setOnClickListener(this);
			findViewById(R.id.add_dev).setOnClickListener(this);
			addConditionButton = (TextView) findViewById(R.id.start_condtion);
			addConditionButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
