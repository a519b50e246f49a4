/*
 * Shows one scene device as a row of controls and saves the device state picked there as a scene
 * trigger. onCreate reads the DeviceList, Scene and link type from the intent. Based on the
 * device's upper-cased model code, it then builds a single-switch row through addDeviceView,
 * builds a two- or three-way row with its own listeners, or adds nothing. Those listeners receive
 * this activity, and a save in onClick needs portNumber and portValue to be set already. Save
 * returns a Clause to the caller with result code 12, then adds a scene label (link type 25) or a
 * scene clause through SmartHomeApi.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

public class SceneDevActivity extends BaseActivity {

	/**
	 * Device being configured, taken from the "dev" extra; save overwrites its port number and
	 * value.
	 */
	private DeviceList deviceList;
	private Scene scene;
	/**
	 * Taken from the "link" extra, 0 when absent; 25 makes save add a label instead of a clause.
	 */
	private int linkType;
	/**
	 * Holds the rows built in onCreate; addDeviceView appends to it too.
	 */
	LinearLayout deviceContainer;

	private House house;
	private Clause clause;
	/**
	 * Both fields are package-visible and start null; save is refused until both are set.
	 */
	String portNumber;
	String portValue;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ui_btn_left:
			finish();
			break;
		case R.id.ui_btn_action_save:
			// Without both values no Clause can be built, so the save stops here and the activity
			// stays open.
			if (portNumber == null || portValue == null) {
				showToast("请选择设设备触发状态");
				return;
			}
			// The chosen port is copied onto the DeviceList, so the label built below reads the
			// same values back from it.
			deviceList.setPort_number(portNumber);
			deviceList.setPort_value(portValue);

			// The clause carries the fixed "0" and "statc" values, the device id, the chosen port
			// and value, and the device model and name.
			clause = new Clause("0", "statc", deviceList.getDevice().getId(), portNumber, portValue, deviceList.getDevice().getModel(),
					deviceList.getDevice().getName());
			Intent intent = new Intent();
			intent.putExtra("clause", clause);
			// The result is set before either request, so the caller gets the clause whichever
			// branch runs.
			setResult(12, intent);
			// Read at save time; the clause branch needs it non-null because its id is sent with
			// the request.
			house = SmartHomeApp.getInstance().currentHouse;

			// With link type 25 the state becomes a label of type "2" on the scene with stat
			// "ENABLE"; nothing finishes the activity here, so it stays open while the request
			// runs.
			if (linkType == 25) {
				LableModel label = new LableModel();
				label.setDevice_info_id(deviceList.getDevice().getId());
				label.setFamily_id(scene.getFamily_id());
				label.setPort_number(deviceList.getPort_number());
				label.setPort_value(deviceList.getPort_value());
				label.setScene_id(scene.getId());
				label.setScene_label_type("2");
				label.setStat("ENABLE");
				SmartHomeApi.addLabel(label, new SceneSaveCallback(this));
			} else {
				// Sends the same "0"/"statc" values and port as the clause above, then finishes at
				// once without waiting for the callback.
				SmartHomeApi.addSceneClause(house.getId(), scene.getId(), "0", "statc", deviceList.getDevice().getId(), portNumber, portValue, new SceneDevResultCallback(this));
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 申明当前需要使用的布局
		setContentView(R.layout.activity_scene_dev);
		// The "dev" and "scene" extras are read without null checks, and the device is
		// dereferenced right away when its row is chosen.
		deviceList = (DeviceList) getIntent().getSerializableExtra("dev");
		scene = (Scene) getIntent().getSerializableExtra("scene");
		linkType = getIntent().getIntExtra("link", 0);
		// 设置顶部栏的标题
		setTopBar(R.string.title_scene_task, R.string.action_save);
		// 找到导航条中的返回按钮
		ImageView backButton = (ImageView) findViewById(R.id.ui_btn_left);
		// 设置该按钮为可见
		backButton.setVisibility(View.VISIBLE);

		deviceContainer = (LinearLayout) findViewById(R.id.ll_list);
		// 清空所有设备列表，初始化设备列表
		deviceContainer.removeAllViews();
		// 初始化布局参数
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The 2-pixel bottom margin leaves a gap between rows; every row added here uses these
		// same params.
		params.setMargins(0, 0, 0, 2);

			// Only some model codes add a row; for every other code, the default included, the
			// container stays empty and no state can be picked.
			switch (deviceList.getDevice().getModel().toUpperCase()) {
			case "0E00010000000002":
				break;
			case "0E00010000000003":
				break;
			case "0E00010000000007":
				break;
			case "0E00010000000008":
				addDeviceView(params, deviceList, deviceList.getDevice(), R.drawable.device_ic_intimat_sock_zone, true);
				break;
			case "0E00010000000009":
				break;
			case "0E00010000000A01":
				addDeviceView(params, deviceList, deviceList.getDevice(),
						R.drawable.device_ic_am_1, true);
				break;
			case "0E00010000000A02":
				addDeviceView(params, deviceList, deviceList.getDevice(),
						R.drawable.device_ic_am_2, true);
				break;
			case "0E00010000000A03":
				break;
			case "0e00010000000006":
				break;
			case "0E0001000000000A":
				// The last argument is handed to the switch's click listener; it is false here and
				// in the "0E0001000000000E" case, and true for the other single rows.
				addDeviceView(params, deviceList, deviceList.getDevice(), R.drawable.device_ic_hca,false);
				break;
			case "0E0001000000000B":// 双路开关
				NewDevice device1 = deviceList.getDevice();
				// Inflated with no parent, so the row takes its size from params when it is added
				// at the end of this case.
				View layout1 = getLayoutInflater().inflate(
						R.layout.item_devlist_twoway_finish, null);

				SwitchButton switchButton1 = (SwitchButton) layout1
						.findViewById(R.id.scene_btn_activity_link_devlist_onoff);

				SwitchButton switchButton2 = (SwitchButton) layout1
						.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff2);

				ImageButton delayButton1 = (ImageButton) layout1
						.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay1);

				ImageButton delayButton2 = (ImageButton) layout1
						.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay2);

				layout1.findViewById(R.id.ic_device_logo_list)
						.setBackgroundResource(R.drawable.device_ic_intimat_plug_two);

				
				 	// Each switch gets a listener for its own channel; each delay button's
				 	// listener also receives the other channel's delay button and switch.
				 	switchButton1
						.setOnClickListener(new SceneSwitchToggleListener(this,
								switchButton1));

				switchButton2
						.setOnClickListener(new SceneSwitchToggleListenerTwo(this,
								switchButton2));

				delayButton1
						.setOnClickListener(new SceneModeOneWithHideClickListener(
								this, switchButton1, delayButton2,
								switchButton2));

				delayButton2
						.setOnClickListener(new SceneModeTwoWithHideClickListener(
								this, switchButton2, delayButton1,
								switchButton1));	
				
				((TextView) layout1.findViewById(R.id.tv_device_name))
				.setText(device1.getName());
				
				deviceContainer.addView(layout1, params);
				break;
			case "0E0001000000000C":// 三路开关
				final NewDevice device2 = deviceList.getDevice();
				final View layout2 = getLayoutInflater().inflate(
						R.layout.item_devlist_threeway_finish, null);

				SwitchButton switchButtonT1 = (SwitchButton) layout2
						.findViewById(R.id.scene_btn_activity_link_devlist_onoff);

				SwitchButton switchButtonT2 = (SwitchButton) layout2
						.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff2);

				SwitchButton switchButtonT3 = (SwitchButton) layout2
						.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff3);

				ImageButton delayButtonT1 = (ImageButton) layout2
						.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay1);

				ImageButton delayButtonT2 = (ImageButton) layout2
						.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay2);

				ImageButton delayButtonT3 = (ImageButton) layout2
						.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay3);
				
				layout2.findViewById(R.id.ic_device_logo_list)
						.setBackgroundResource(R.drawable.device_ic_intimat_plug_three);


				// Same pattern with three channels: each delay button's listener gets its own
				// switch, the other two delay buttons and the other two switches.
				switchButtonT1
						.setOnClickListener(new SceneThreeWayFirstToggleListener(this,
								switchButtonT1));
				switchButtonT2.setOnClickListener(new SceneThreeWaySecondToggleListener(
						this, switchButtonT2));
				switchButtonT3.setOnClickListener(new SceneThreeWayThirdToggleListener(
										this, switchButtonT3));

				delayButtonT1
						.setOnClickListener(new SceneModeOneClickListener(
								this, switchButtonT1, delayButtonT2,
								delayButtonT3, switchButtonT2, switchButtonT3));

				delayButtonT2
								.setOnClickListener(new SceneModeTwoClickListener(
								this, switchButtonT2, delayButtonT1,
								delayButtonT3, switchButtonT1, switchButtonT3));

				delayButtonT3
								.setOnClickListener(new SceneModeThreeClickListener(
								this, switchButtonT3, delayButtonT1,
								delayButtonT2, switchButtonT2, switchButtonT1));
				
				((TextView) layout2.findViewById(R.id.tv_device_name))
				.setText(device2.getName());
				
				deviceContainer.addView(layout2, params);
				break;
			case "0E0001000000000E":
				addDeviceView(params, deviceList, deviceList.getDevice(),
						R.drawable.device_ic_hca, false);

				break;
			case "0E00010000000012":
				break;
			case "0E00010000000022":
				break;
			default:
				break;
			}
	}

	/**
	 * Builds one single-switch row. The row and its switch both carry the DeviceList as tag, the
	 * icon comes from iconRes, and isSelButton goes to the switch's click listener.
	 */
	private void addDeviceView(LayoutParams layoutParams, DeviceList devList,
			NewDevice devInfo, int iconRes, boolean isSelButton) {
		View view = getLayoutInflater().inflate(R.layout.item_devlist_finish, null);
		SwitchButton switchButton = (SwitchButton) view
				.findViewById(R.id.scene_btn_activity_link_devlist_onoff);
		view.setTag(devList);
		switchButton.setTag(devList);
		view.findViewById(R.id.ic_device_logo_list)
				.setBackgroundResource(iconRes);
		ImageButton delayButton = (ImageButton) view
				.findViewById(R.id.scene_img_activity_link_devlist_delay);
		// The delay button starts visible and the switch hidden; the delay button's listener is
		// given the hidden switch.
		delayButton.setVisibility(View.VISIBLE);
		switchButton.setVisibility(View.GONE);
		delayButton.setOnClickListener(new SceneModeOneSimpleClickListener(this,
				switchButton));
		switchButton.setOnClickListener(new SceneFlaggedClickListener(this,
				switchButton, isSelButton));
		((TextView) view.findViewById(R.id.tv_device_name)).setText(devInfo
				.getName());
		deviceContainer.addView(view, layoutParams);
	}

}
