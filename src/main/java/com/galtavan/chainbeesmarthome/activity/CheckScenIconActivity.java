/*
 * Icon chooser that shows four scene icons in a grid, with taps handled by IconPickListener.
 * iconNames and iconResIds are filled in the same order, so entry i of one names the drawable at
 * entry i of the other. Only the drawables go to the adapter, while the listener gets the
 * activity.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.IconAdapter;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

import java.util.ArrayList;

public class CheckScenIconActivity extends BaseActivity {
	GridView iconGrid;
	IconAdapter iconAdapter;
	ArrayList<String> iconNames;
	ArrayList<Integer> iconResIds;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.backbtn:
			// Returns result code 13 with null data; AddSceneActivity treats this as no choice and
			// keeps its icon.
			setResult(13, null);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenicons_check);

		setTopBar(R.string.choose_icon, -1);
		findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
		iconGrid = (GridView) findViewById(R.id.icon_grid);
		iconNames = new ArrayList<String>();
		iconNames.add("sceneicon1");
		iconNames.add("sceneicon2");
		iconNames.add("sceneicon3");
		iconNames.add("sceneicon4");

		iconAdapter = new IconAdapter(this);
		iconGrid.setAdapter(iconAdapter);

		iconResIds = new ArrayList<Integer>();
		iconResIds.add(R.drawable.sceneicon1);
		iconResIds.add(R.drawable.sceneicon2);
		iconResIds.add(R.drawable.sceneicon3);
		iconResIds.add(R.drawable.sceneicon4);

		iconAdapter.setIcons(iconResIds);
		iconGrid.setOnItemClickListener(new IconPickListener(this));
	}

}
