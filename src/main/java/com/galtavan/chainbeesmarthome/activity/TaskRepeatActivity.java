/*
 * Lets the user choose the weekdays a timer repeats on, and hands the choice back to the caller.
 * For each day, the checked flag, the tick image's visibility and the presence of that day's key
 * in weekJson change together, so the three always agree. onCreate ticks the days already listed
 * in the passed model's cron week string. onClick toggles one day per tap. The title_back click
 * returns weekJson as the "week" string extra with RESULT_OK and finishes.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择计时任务重复的星期
 */
public class TaskRepeatActivity extends BaseFragmentActivity {
	/**
	 * The title_back image, made visible in onCreate. Its click, when it reaches onClick, returns
	 * the selection.
	 */
	ImageView confirmButton;
	Intent launchIntent;
	private LableModel model;
	/**
	 * Set of ticked days, each day digit mapped to itself. For example, ticking days 1 and 5 gives
	 * {"1":"1","5":"5"}. Unticking removes the key, so only ticked days are present.
	 */
	JSONObject weekJson = new JSONObject();
	/**
	 * One tick image per day, VISIBLE when that day is ticked and GONE otherwise.
	 */
	ImageView dayOneView;
	ImageView dayTwoView;
	ImageView dayThreeView;
	ImageView dayFourView;
	ImageView dayFiveView;
	ImageView daySixView;
	ImageView daySevenView;

	/**
	 * Tick state per day. onClick flips it and the onCreate preload sets it true. It must stay in
	 * step with the matching view and weekJson key.
	 */
	private boolean dayOneChecked = false;
	private boolean dayTwoChecked = false;
	private boolean dayThreeChecked = false;
	private boolean dayFourChecked = false;
	private boolean dayFiveChecked = false;
	private boolean daySixChecked = false;
	private boolean daySevenChecked = false;

	@Override
	public final void onFirstResume() {
		super.onFirstResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:

			// With nothing ticked the extra is "{}". Finishing right after setResult delivers this
			// intent to the caller.
			Intent it = new Intent();
			it.putExtra("week", this.weekJson.toString());
			setResult(RESULT_OK, it);
			finish();
			break;
		// Each day case flips its flag and then applies both sides, so a second tap on the same
		// row undoes the first. Days 1 to 6 below repeat this pattern with their own digit.
		case R.id.day_seven_layout:
			daySevenChecked = !daySevenChecked;
			if (daySevenChecked) {
				daySevenView.setVisibility(View.VISIBLE);
				// Any JSONException is only printed; the flag and tick have already changed by
				// then.
				try {
					weekJson.put("7", "7");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				daySevenView.setVisibility(View.GONE);
				// Removing a key that is absent does nothing, so the untick path needs no check.
				weekJson.remove("7");
			}
			break;
		case R.id.day_one_layout:
			dayOneChecked = !dayOneChecked;
			if (dayOneChecked) {
				dayOneView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("1", "1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				dayOneView.setVisibility(View.GONE);
				weekJson.remove("1");
			}
			break;
		case R.id.day_two_layout:
			dayTwoChecked = !dayTwoChecked;
			if (dayTwoChecked) {
				dayTwoView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("2", "2");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				dayTwoView.setVisibility(View.GONE);
				weekJson.remove("2");
			}
			break;
		case R.id.day_three_layout:
			dayThreeChecked = !dayThreeChecked;
			if (dayThreeChecked) {
				dayThreeView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("3", "3");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				dayThreeView.setVisibility(View.GONE);
				weekJson.remove("3");
			}
			break;
		case R.id.day_four_layout:
			dayFourChecked = !dayFourChecked;
			if (dayFourChecked) {
				dayFourView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("4", "4");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				dayFourView.setVisibility(View.GONE);
				weekJson.remove("4");
			}
			break;
		case R.id.day_five_layou:
			dayFiveChecked = !dayFiveChecked;
			if (dayFiveChecked) {
				dayFiveView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("5", "5");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				dayFiveView.setVisibility(View.GONE);
				weekJson.remove("5");
			}
			break;
		case R.id.day_six_layout:
			daySixChecked = !daySixChecked;
			if (daySixChecked) {
				daySixView.setVisibility(View.VISIBLE);
				try {
					weekJson.put("6", "6");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				daySixView.setVisibility(View.GONE);
				weekJson.remove("6");
			}
			break;

		// Clicks from other views are ignored.
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or the lookups return null.
		setContentView(R.layout.activity_task_repeat);

		setTopBar(R.string.task_timer, R.string.double_click_tip);
		confirmButton = (ImageView) findViewById(R.id.title_back);
		confirmButton.setVisibility(View.VISIBLE);
		launchIntent = getIntent();
		dayOneView = (ImageView) findViewById(R.id.day_one);
		dayTwoView = (ImageView) findViewById(R.id.day_two);
		dayThreeView = (ImageView) findViewById(R.id.day_three);
		dayFourView = (ImageView) findViewById(R.id.day_four);
		dayFiveView = (ImageView) findViewById(R.id.day_five);
		daySixView = (ImageView) findViewById(R.id.day_six);
		daySevenView = (ImageView) findViewById(R.id.day_seven);

		// The whole row layouts take the clicks, not the tick images; onClick matches on these
		// layout ids.
		findViewById(R.id.day_one_layout).setOnClickListener(this);
		findViewById(R.id.day_two_layout).setOnClickListener(this);
		findViewById(R.id.day_three_layout).setOnClickListener(this);
		findViewById(R.id.day_four_layout).setOnClickListener(this);
		findViewById(R.id.day_five_layou).setOnClickListener(this);
		findViewById(R.id.day_six_layout).setOnClickListener(this);
		findViewById(R.id.day_seven_layout).setOnClickListener(this);

		// Without a "model" extra every day starts unticked and weekJson stays empty. With one,
		// its cron and week are read and expected to be non-null.
		model = getIntent().hasExtra("model") ? (LableModel) getIntent()
				.getSerializableExtra("model") : null;
		if (model != null) {
			// The week field is day digits, space- or comma-separated: "1,3,5" ticks days 1, 3
			// and 5. Tokens outside "1" to "7", including the empty token from "", are ignored.
			String weeks = model.getCron().getWeek();
			String strings[] = weeks.split("[ ,]+");
			// Flags are set to true rather than flipped, so a repeated token such as "1,1" still
			// ticks day 1 just once.
			for (int i = 0; i < strings.length; i++) {
				switch (strings[i]) {
				case "1":
					dayOneChecked = true;
					dayOneView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("1", "1");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "2":
					dayTwoChecked = true;
					dayTwoView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("2", "2");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "3":
					dayThreeChecked = true;
					dayThreeView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("3", "3");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "4":
					dayFourChecked = true;
					dayFourView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("4", "4");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "5":
					dayFiveChecked = true;
					dayFiveView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("5", "5");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "6":
					daySixChecked = true;
					daySixView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("6", "6");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case "7":
					daySevenChecked = true;
					daySevenView.setVisibility(View.VISIBLE);
					try {
						weekJson.put("7", "7");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}

		}
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	}
}
