/*
 * Routes messages for a BaseFragmentActivity. Code 201 shows a toast, 202 opens a progress dialog
 * and 203 closes it. Every other code goes to the activity's handleMessage.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FragmentActivityHandler extends Handler {
	final BaseFragmentActivity activity;

	FragmentActivityHandler(BaseFragmentActivity baseFragmentActivity) {
		this.activity = baseFragmentActivity;
	}

	@Override
	public void handleMessage( Message msg) {
		switch ( msg.what) {
		// Codes 201 and 202 need a non-null msg.obj, since its toString text is displayed.
		case 201:
			Toast.makeText(this.activity.getApplicationContext(),
					msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		case 202:
			BaseFragmentActivity.showProgressDialog(this.activity, msg.obj.toString());
			break;
		case 203:
			BaseFragmentActivity.closeProgressDialog(this.activity);
			break;
		default:
			this.activity.handleMessage(msg);
		}
	}
}
