/*
 * Closes AddSceneActivity when the scene-creation reply has integer code 0 and shows the server's
 * "message" for code 1. Other codes are ignored without a toast, and a non-9999 result shows the
 * raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class AddSceneCallback implements ResultCallback {

	final AddSceneActivity activity;

	AddSceneCallback(AddSceneActivity addSceneActivity) {
		super();
		this.activity = addSceneActivity;
	}

	@Override
	public final void onResult(HttpResult result) {
		this.activity.hideProgress();
		if (result.resultCode == 9999)
			try {
				JSONObject jsonObject = new JSONObject(result.data.toString());
				if (jsonObject.getInt("code") == 0) {
					activity.finish();
				} else if (jsonObject.getInt("code") == 1) {
					this.activity.showToast(jsonObject.getString("message"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		else
			this.activity.showToast(result.data.toString());
	}
}
