/*
 * Reports the server's answer to an add-family request. With result code 9999 the body is parsed
 * as JSON: code 0 sends empty message 11 to the fragment's sceneHandler, code 1 passes the
 * server's message field to sendMessage, and any other code does nothing. Any other result code
 * hands the raw data to sendMessage.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.widget.Toast;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class AddFamilyResponseCallback implements ResultCallback {
	final AddFamilyDialogListener parent;

	AddFamilyResponseCallback(AddFamilyDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(HttpResult result) {
		if (result.resultCode == 9999) {
			try {
				JSONObject jsonObject = new JSONObject(result.data.toString());
				if(jsonObject.getInt("code")==0){
					parent.fragment.sceneHandler.sendEmptyMessage(11);
				}else if(jsonObject.getInt("code")==1){
					parent.fragment.sendMessage(jsonObject.getString("message"));
				}
			} catch (Exception e) {
				// Malformed JSON or a missing field only prints the stack trace, and the user sees
				// nothing.
				e.printStackTrace();
			}
		}else{
			parent.fragment.sendMessage(result.data.toString());
		}
	}
}
