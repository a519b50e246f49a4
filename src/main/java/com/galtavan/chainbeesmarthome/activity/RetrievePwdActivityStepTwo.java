/*
 * Asks for a host code and moves to RetrievePwdActivityStepThree, passing the code as the
 * "hostcode" extra.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class RetrievePwdActivityStepTwo extends BaseActivity {

	private EditText hostCodeEdit;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left_menu:
			finish();
			break;
		case R.id.button_next:
			String hostcode = hostCodeEdit.getEditableText().toString();
			// An empty code shows a toast and does not move to the next screen.
			if (StringUtils.isEmpty(hostcode)) {
				showToast(getString(R.string.bluetooth_host_factory_password_title));
				break;
			}
			// The received intent is reused, so its existing extras such as "phone" and "itcode"
			// carry over. Only the target class changes and "hostcode" is added.
			Intent intent = getIntent();
			intent.setClass(this, RetrievePwdActivityStepThree.class);
			intent.putExtra("hostcode", hostcode);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrivepwd_step2);
		setTopBar(R.string.title_auth_code, -1);
		hostCodeEdit = findViewById(R.id.edit_host_code);
		findViewById(R.id.button_next).setOnClickListener(this);
	}


}
