/*
 * Creates a scene in the current house from a typed name and a chosen icon. The icon layout opens
 * CheckScenIconActivity with request code 13, and onActivityResult takes the returned "icon_url"
 * name and "icon" drawable. The top-right button sends the house ID, the trimmed name and the icon
 * name to SmartHomeApi.addScene. The house is only assigned from the app singleton in
 * onFirstResume, so the request needs that hook to have run first.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

public class AddSceneActivity extends BaseActivity {
	/**
	 * Matches the first name CheckScenIconActivity lists, so a scene saved without picking an icon
	 * gets icon one.
	 */
	private String iconUrl = "sceneicon1";
    private House house;
	SwitchButton firstSwitch;
	SwitchButton secondSwitch;
	EditText nameEdit;
	FrameLayout iconLayout;
	ImageView iconView;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 13:
			// The chooser's back button returns setResult(13, null), so data is null on that path
			// and the current icon stays.
			if (data != null) {
				iconUrl = data.getStringExtra("icon_url");
				// If the extra is missing, the drawable falls back to sceneicon1. iconUrl has no
				// such fallback and becomes null.
				int icon = data.getIntExtra("icon", R.drawable.sceneicon1);
				runOnUiThread(new SceneIconRunnable(this,icon));
			}
			break;
		default:
			break;

		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_layout:
			Intent intent = new Intent(AddSceneActivity.this, CheckScenIconActivity.class);
			startActivityForResult(intent, 13);
			break;
		case R.id.top_right_btn:
			String name = nameEdit.getText().toString().trim();

			if (StringUtils.isEmpty(name) && "".equals(name)) {
                showToast(getString(R.string.scene_name_required));
			} else {

                SmartHomeApi.addScene(house.getId(), name, iconUrl, new AddSceneCallback(this));
			}

			break;


		case R.id.backbtn:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_scene); 
		setTopBar(R.string.add_scene, R.string.complete);
		findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
		
		firstSwitch = (SwitchButton)findViewById(R.id.first_switch);
		secondSwitch = (SwitchButton)findViewById(R.id.second_switch);
		nameEdit = (EditText)findViewById(R.id.scene_name);
		iconLayout = (FrameLayout)findViewById(R.id.icon_layout);
		iconView = (ImageView)findViewById(R.id.icon_view);

		findViewById(R.id.scene_dev_layout).setVisibility(View.GONE);
		findViewById(R.id.add_repeat_layout).setVisibility(View.GONE);
		iconLayout.setOnClickListener(this);

	}

	@Override
	public final void onFirstResume() {
        this.house = SmartHomeApp.getInstance().currentHouse;
	}


}
