/*
 * Handles the reply to the add-family request. With resultCode 9999 the data is parsed as JSON:
 * code 0 sends empty message 11 to the popup's handler, code 1 posts a toast of the message field,
 * and other codes do nothing. Any other resultCode posts the raw data as a toast.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.widget.Toast;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class SubmitResponseHandler implements ResultCallback {
	 SubmitResponseHandler(FamilyNameDialogListener newListener){
		owner = newListener;
	}

	@Override
	public final void onResult(HttpResult httpResult) {
		if(httpResult.resultCode == 9999) {
			try{
				JSONObject json = new JSONObject(httpResult.data.toString());
				if(json.getInt("code") == 0){//success
				     owner.popup.handler.sendEmptyMessage(11);
				}else if(json.getInt("code") == 1){
					final String message = json.getString("message");
					// The toast is posted through the handler, so it runs on that handler's thread
					// whatever thread delivers the reply.
					owner.popup.handler.post(() -> Toast.makeText(owner.popup.context, message, Toast.LENGTH_SHORT).show());
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			owner.popup.handler.post(() -> Toast.makeText(owner.popup.context, httpResult.data.toString(), Toast.LENGTH_SHORT).show());
		}
		
	}
	
    final FamilyNameDialogListener owner;
}
