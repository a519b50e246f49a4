/*
 * Edits a scene's time condition, a 24-hour time and a set of weekdays saved as a label of type
 * "3". onCreate reads the scene and a type code: type 23 starts a new condition, and any other
 * type loads the label from the "model" extra and shows its time and days. The repeat row opens
 * TaskRepeatActivity with request 25, and onActivityResult rebuilds weekDays from the week JSON it
 * returns. Save edits the loaded label or adds a new one, with a Cron built from the picker and
 * weekDays.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Cron;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StartCondtionActivity extends BaseFragmentActivity {
	private Scene scene;
	/**
	 * Null for a new condition until the first save creates it; otherwise taken from the "model"
	 * extra.
	 */
	private LableModel label;
	ImageView backButton;
	FrameLayout repeatContainer;
	private TimePicker timePicker;
	Button deleteButton;
	TextView weekDescription;
	/**
	 * Holds the chosen days as digit strings joined by commas, e.g. "1,3,5," after the repeat
	 * picker or when loaded from a label.
	 */
	private String weekDays = "";
	private House house;

	@Override
	public final void onFirstResume() {
		house = SmartHomeApp.getInstance().currentHouse;
		super.onFirstResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 25:
			// A system Back in the repeat picker returns no data: keep the days as they are.
			if (data == null) break;
			try {
				// Keys "1" to "7" are read in order, each present value followed by a comma, e.g.
				// {"1":"1","3":"3"} gives "1,3,"; the old value is replaced, not extended.
				JSONObject object = new JSONObject(data.getStringExtra("week"));
				weekDays = object.has("1") ? object.getString("1") + "," : "";
				weekDays += object.has("2") ? object.getString("2") + "," : "";
				weekDays += object.has("3") ? object.getString("3") + "," : "";				
				weekDays += object.has("4") ? object.getString("4") + "," : "";				
				weekDays += object.has("5") ? object.getString("5") + "," : "";				
				weekDays += object.has("6") ? object.getString("6") + "," : "";				
				weekDays += object.has("7") ? object.getString("7") + "," : ""; 
				
				// Digits become weekday names and commas spaces, so "1,3," shows as "周一 周三 ".
				String weekText = weekDays.replace("1", "周一").replace("2", "周二")
						.replace("3", "周三").replace("4", "周四")
						.replace("5", "周五").replace("6", "周六")
						.replace("7", "周日");
				weekText = weekText.replace(",", " ");
				weekDescription.setText(weekText);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ui_btn_left:
			finish();
			break;
		case R.id.ui_btn_action_save:
			// An existing label is edited in place; only its scene, cron, label type and family
			// are set.
			if (label != null) {
				try {
					label.setScene_id(scene.getId());
					Cron cron = new Cron();
					// Hour and minute are joined without zero padding, e.g. 7:05 becomes "7:5";
					// onCreate splits this on ":".
					cron.setExe_time(timePicker.getCurrentHour().toString().concat(":").concat(timePicker.getCurrentMinute().toString()));
					// Strips everything from the last comma, e.g. "1,3,5," becomes "1,3,5"; a
					// value without commas is kept as is.
					cron.setWeek("".equals(weekDays) ? ""
							: weekDays.replace(" ", ",").lastIndexOf(",") == -1 ? weekDays
									.replace(" ", ",")
									: (weekDays.replace(" ", ",").substring(
											0,
											weekDays.replace(" ", ",")
													.lastIndexOf(","))));
					// Repeat is "1" when any day is chosen, "0" with an empty week.
					cron.setRepeat(StringUtils.isEmpty(weekDays) ? "0" : "1");
					label.setCron(cron);
					label.setScene_label_type("3");
					label.setFamily_id(scene.getFamily_id());
					SmartHomeApi.editLabelFull(label, new ConditionDeleteCallback(
							this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (label == null) {
				label = new LableModel();
				label.setScene_id(scene.getId());
				Cron cron = new Cron();
				cron.setExe_time(timePicker.getCurrentHour().toString().concat(":").concat(timePicker.getCurrentMinute().toString()));
				cron.setWeek("".equals(weekDays) ? ""
						: weekDays.replace(" ", ",").lastIndexOf(",") == -1 ? weekDays
								.replace(" ", ",")
								: (weekDays.replace(" ", ",").substring(
										0,
										weekDays.replace(" ", ",")
												.lastIndexOf(","))));
				cron.setRepeat(StringUtils.isEmpty(weekDays) ? "0" : "1");
				label.setCron(cron);
				label.setScene_label_type("3");
				label.setFamily_id(scene.getFamily_id());
				SmartHomeApi.addLabel(label, new ConditionUpdateCallback(this));
			}
			break;
		case R.id.ui_btn_action_delete:
			// Only reachable for a loaded label, since the delete button is wired only in that
			// case.
			SmartHomeApi.deleteLabel(label, new ConditionSaveCallback(this));
			break;
		case R.id.ui_layout_scene_time_add_task_condition_repeat_frame:
			Intent intent = new Intent(this, TaskRepeatActivity.class);
			// The current label, null for a new condition, is passed to the picker.
			intent.putExtra("model", label);
			startActivityForResult(intent, 25);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_scene_time_add_condition);
		setTopBar(R.string.title_scene_action_add_condition,
				R.string.action_done);
		backButton = ((ImageView) findViewById(R.id.ui_btn_left));
		backButton.setVisibility(View.VISIBLE);
		repeatContainer = (FrameLayout) findViewById(R.id.ui_layout_scene_time_add_task_condition_repeat_frame);
		repeatContainer.setOnClickListener(this);
		timePicker = (TimePicker) findViewById(R.id.ui_tp_scene_time_add_task_condition);
		ConditionTimeListener listener=new ConditionTimeListener(this);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(listener);
		deleteButton = (Button) findViewById(R.id.ui_btn_action_delete);
		weekDescription = (TextView) findViewById(R.id.ui_tv_scene_time_add_task_condition);
		scene = (Scene) getIntent().getSerializableExtra("scene");
		// The "type" extra must be present; unboxing a missing one throws.
		int type = (Integer) getIntent().getSerializableExtra("type");
		// Type 23 is a new condition: delete is hidden and unwired, and label stays null until
		// save.
		if (type == 23) {
			deleteButton.setVisibility(View.GONE);
		} else {
			deleteButton.setOnClickListener(this);
			label = (LableModel) getIntent().getSerializableExtra("model");
			weekDays = label.getCron().getWeek();
			// A loaded week has no trailing comma; give it one, as the picker's does, so save keeps the last day.
			if (!weekDays.isEmpty()) weekDays += ",";
			if (label.getCron() != null
					&& label.getCron().getExe_time() != null) {
				timePicker.setCurrentHour(Integer.parseInt(label.getCron()
						.getExe_time().split(":")[0]));
				timePicker.setCurrentMinute(Integer.parseInt(label.getCron()
						.getExe_time().split(":")[1]));
			}
			String weekText = weekDays.replace("1", "周一").replace("2", "周二")
					.replace("3", "周三").replace("4", "周四")
					.replace("5", "周五").replace("6", "周六")
					.replace("7", "周日");
			weekText = weekText.replace(",", " ");
			weekDescription.setText(weekText);
		}
		findViewById(R.id.ui_btn_action_save).setOnClickListener(this);
	}

	/**
	 * Returns true without adding any items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
