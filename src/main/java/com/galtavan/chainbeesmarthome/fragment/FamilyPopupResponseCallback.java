/*
 * Handles the family-list reply requested when the user taps the house name while houses are
 * already known. On result code 9999 and JSON code 0, it replaces fragment.houses with the parsed
 * families array and posts FamilyPopupRunnable to the UI thread to show the picker. JSON code 1
 * toasts the raw response body; other result codes and parse failures show nothing.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.ToastHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FamilyPopupResponseCallback implements ResultCallback {
	final FristFragment fragment;

	FamilyPopupResponseCallback(FristFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(HttpResult result) {
		// Runs before any branch, so the loading indicator started in FristFragment.onClick is
		// cleared on every outcome, including parse errors.
		fragment.dismissLoading();

		if (result.resultCode == 9999) {
			try {
				JSONObject jsonObject = new JSONObject(result.data.toString());
				if(jsonObject.getInt("code")==0){
					JSONArray jsonArray = jsonObject
							.getJSONArray("families");

					fragment.houses = (ArrayList<House>) JSON
							.parseArray(jsonArray.toString(), House.class);

					fragment.getActivity().runOnUiThread(
							new FamilyPopupRunnable(this));
				}else if(jsonObject.getInt("code")==1){
					new ToastHelper(fragment.getActivity()).showToast(result.data.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
