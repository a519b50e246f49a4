/*
 * Sends the text from the feedback box with submitOpinion once it passes an emptiness check. The
 * result goes to FeedbackResultCallback, which holds this activity. The top bar's btn_v3 view is
 * shown as the send button, and back closes the screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.StringUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity{
	
	private EditText feedbackEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_feedback);
		setTopBar(com.galtavan.chainbeesmarthome.R.string.feedback_title,-1);
		feedbackEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_feedback);
		((ImageView)findViewById(com.galtavan.chainbeesmarthome.R.id.btn_back)).setVisibility(View.VISIBLE);
		// btn_v3 is the shared top-bar view, relabelled as "send" on this screen.
		TextView send = (TextView)findViewById(com.galtavan.chainbeesmarthome.R.id.btn_v3);
		send.setVisibility(View.VISIBLE);
		send.setText(getString(com.galtavan.chainbeesmarthome.R.string.send));
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_v3).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.galtavan.chainbeesmarthome.R.id.btn_v3:
			String message = feedbackEdit.getText().toString();
			// The message is not trimmed before the check, so text made only of spaces is sent.
			if(StringUtils.isEmpty(message)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_opinion));
				return;
			}
			showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
			SmartHomeApi.submitOpinion(message, new FeedbackResultCallback(this));
			break;
		
		case com.galtavan.chainbeesmarthome.R.id.btn_back:
			finish();
			break;
		}
	}  
}
