/*
 * Shows the content and date of the Info object passed in the "info" extra, under an alarm-detail
 * top bar with a visible back button.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class AlarmDetilActivity extends BaseActivity {
	private TextView contentText;
	private TextView dateText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_detil);
		setTopBarWithIcon(R.string.alarm_detil, -1);
		findViewById(R.id.backbtn).setVisibility(View.VISIBLE);

		contentText = (TextView) findViewById(R.id.content_text);
		dateText = (TextView) findViewById(R.id.date_text);

		// The extra is required: without "info", info is null and the next line throws a
		// NullPointerException.
		Info info = (Info) getIntent().getSerializableExtra("info");
		contentText.setText(info.getContent());
		dateText.setText(info.getDate());

	}

}
