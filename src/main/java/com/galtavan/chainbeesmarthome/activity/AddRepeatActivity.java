/*
 * Repeat-settings screen for the Scene passed in the "scene" extra. It forwards that scene to
 * AddDevicesActivity under request code 12 and opens the icon chooser under code 13; onFirstResume
 * is final and does nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class AddRepeatActivity extends BaseActivity {
    private Scene scene;
    ImageView backButton;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_dev_layout:
                Intent intent = new Intent(this, AddDevicesActivity.class);
                // If the "scene" extra was absent, scene is null and null is put here.
                intent.putExtra("scene", scene);
                startActivityForResult(intent,12);
			break;
		case R.id.icon_layout:
			Intent iconIntent = new Intent(AddRepeatActivity.this, CheckScenIconActivity.class);
			// Code 13 is the same request code that AddSceneActivity uses for
			// CheckScenIconActivity.
			startActivityForResult(iconIntent, 13);

			break;		
		case R.id.backbtn:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_repeat);
		setTopBar(R.string.repeat_title,R.string.repeat_done);
		backButton = (ImageView) findViewById(R.id.backbtn);
		backButton.setVisibility(View.VISIBLE);

        scene = (Scene)getIntent().getSerializableExtra("scene");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void onFirstResume() {

	}
}
