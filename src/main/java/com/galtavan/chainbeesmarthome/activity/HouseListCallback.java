/*
 * Receives the house list from the server, stores it on the house-selection screen and then posts
 * a task to redraw the list.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.House;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class HouseListCallback
    implements ResultCallback
{
	HouseListCallback(SelectHouseActivity selectHouseActivity)
	{
		activity = selectHouseActivity;
	}

	final SelectHouseActivity activity;

	@Override
	public final void onResult(HttpResult httpResult)
	{
		activity.hideProgress();
		if (httpResult.resultCode == 9999) {
			try {
				JSONObject jsonObject = new JSONObject(httpResult.data
						.toString());
				if (jsonObject.getInt("code") == 0) {
					JSONArray jsonArray = jsonObject.getJSONArray("families");
					// The families array is turned back into text and parsed by fastjson into
					// House objects. The result replaces the screen's whole list.
					activity.houses = (ArrayList) JSON.parseArray(jsonArray
							.toString(), House.class);
					// The redraw goes through runOnUiThread, so it runs on the UI thread after the
					// list field has been set.
					activity.runOnUiThread(new HouseListUpdater(this));
				} else if (jsonObject.getInt("code") == 1) {
					activity.showToast(jsonObject.getString("message"));
				}
			} catch (Exception exception) {
				// If parsing fails before the assignment, the previous list stays in place and the
				// error is only logged.
				exception.printStackTrace();
			}
		} else {
			activity.showToast(httpResult.data.toString());
		}
	}
}
