/*
 * Lists the user's houses and makes the tapped one the current house, with a side drawer for
 * settings, help pages and the device-setup demo. onFirstResume calls loadHouses, which shows
 * progress and requests the family list with a HouseListCallback bound to this activity;
 * onHouseAdded reloads the same way. updateHouseList turns the houses field into rows and
 * publishes the list on SmartHomeApp. chooseHouse updates the app's current house, the saved
 * preference and the title.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.ui.HouseItemView;
import com.espressif.iot.esptouch.demo_activity.EsptouchDemoActivity;

import java.util.ArrayList;

public class SelectHouseActivity extends BaseFragmentActivity {
	private boolean loaded = false;
	Dialog dialog;
	/**
	 * Must be filled before updateHouseList runs, which iterates it and stores the same list on
	 * SmartHomeApp.
	 */
	ArrayList<House> houses;
	LinearLayout houseContainer;
	private TextView addHouseButton;

	// 清空家庭列表视图，并保存家庭列表
	void updateHouseList() {
		if (houseContainer.getChildCount() > 0) {
			houseContainer.removeAllViews();
		}
		// One row per house (the family list's row view, without its delete icon); a tap chooses the house.
		for (House house : houses) {
			HouseItemView row = new HouseItemView(this, house.getName());
			row.findViewById(R.id.top_house_icon).setVisibility(View.GONE);
			// Each lambda captures the house from its own loop pass, so every row chooses the
			// house it shows.
			row.setOnClickListener(v -> chooseHouse(house));
			houseContainer.addView(row);
		}
		SmartHomeApp.getInstance().houses = houses;
	}

	// The chosen house becomes current and is remembered as the house popup does (ui/HouseItemClickListener); the title shows it.
	void chooseHouse(House house) {
		SmartHomeApp.getInstance().currentHouse = house;
		// commit writes synchronously, so the id is stored before the title changes.
		getSharedPreferences("smarthome", MODE_PRIVATE).edit().putString("saveChoiceFamillyIndex", house.getId()).commit();
		((TextView) findViewById(R.id.mid_txt)).setText(house.getName());
	}

	final void loadHouses() {
		showProgress(getString(R.string.remind_loading));
		SmartHomeApi.findFamilyList(new HouseListCallback(this));
	}

	// A house was added: the list is loaded again.
	void onHouseAdded() {
		loadHouses();
	}

	@Override
	public final void onFirstResume() {
		loadHouses();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.txt_top_right:
		case R.id.ui_btn_action_save:
			// Both the top-right text and the save action open or close the drawer.
			toggleDrawer();
			break;
		case R.id.top_nav_back:
		case R.id.ui_btn_left:
			finish();
			break;
		case R.id.ui_btn_add_house:
			// The dialog is kept in a field; its buttons are handled by HouseDialogClickListener.
			dialog = DialogUtil.showInputDialog(this, getString(R.string.dialog_select_house), new HouseDialogClickListener(this));
			break;
		case R.id.ui_btn_menu_repair:
			intent = new Intent(this, WebActivity.class);
			// The title extra is the string resource id, an int, not the text itself.
			intent.putExtra("title", R.string.action_homelink_repair);
			startActivity(intent);
			break;
		case R.id.ui_btn_menu_problem:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", R.string.action_homelink_problem);
			startActivity(intent);
			break;
		case R.id.ui_btn_left_drawer_setting:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.ui_btn_esptouch_demo:
			intent = new Intent(this, EsptouchDemoActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_list);
		initDrawer();
		setTopBarWithIcon(R.string.title_selecthouse, R.drawable.actionbar_icon_menu);
		houseContainer = ((LinearLayout) findViewById(R.id.ll_list));
		addHouseButton = ((TextView) findViewById(R.id.ui_btn_add_house));
		addHouseButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// The app-wide player client is torn down before the base class's destruction runs.
		SmartHomeApp.getInstance().destroyPlayerClient();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
