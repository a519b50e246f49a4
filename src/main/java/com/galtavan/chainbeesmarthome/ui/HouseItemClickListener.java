/*
 * Handles a pick in the house list popup. It shows the chosen house's name in the title and makes
 * it the app's current house. It then saves the house id in the "smarthome" preferences, sends
 * message 14 to the popup's handler and closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galtavan.chainbeesmarthome.SmartHomeApp;

final class HouseItemClickListener implements AdapterView.OnItemClickListener {
	final HouseListPopup popup;

	HouseItemClickListener(final HouseListPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position indexes popup.houses directly, so that list must be in the same order as the
		// rows shown.
		this.popup.titleView.setText(this.popup.houses.get(position).getName());
		// Establish the default family
		SmartHomeApp.getInstance().currentHouse = this.popup.houses.get(position);
		Context ctx = this.popup.context;
		String familyId = this.popup.houses.get(position).getId();
        SharedPreferences preferences = ctx.getSharedPreferences("smarthome", Context.MODE_PRIVATE);
        // commit writes synchronously, so the id is already stored when message 14 is sent.
        preferences.edit().putString("saveChoiceFamillyIndex",familyId).commit();
		this.popup.handler.sendEmptyMessage(14);
		this.popup.dismiss();
	}
}
