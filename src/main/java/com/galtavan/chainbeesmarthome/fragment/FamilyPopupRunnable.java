/*
 * Shows the house picker popup on the UI thread once a fresh family list is in fragment.houses.
 * The list is first published to SmartHomeApp. HouseListPopup then receives the list, the name
 * view it drops below, and the fragment's sceneHandler. An empty list sends message 12 to
 * sceneHandler instead of opening the popup.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.ui.HouseListPopup;

final class FamilyPopupRunnable implements Runnable {
	final FamilyPopupResponseCallback owner;

	FamilyPopupRunnable(FamilyPopupResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if(owner.fragment.houses!=null&&owner.fragment.houses.size()>0){
		SmartHomeApp.getInstance().houses = owner.fragment.houses;
			LayoutInflater popLayoutInflater = owner.fragment
					.getActivity().getLayoutInflater();
			View popView = popLayoutInflater.inflate(
					R.layout.housemanager_show_pop, null);
			HouseListPopup popup = new HouseListPopup(
					owner.fragment.context, popView,
					owner.fragment.houses,
					owner.fragment.houseNameView,
					owner.fragment.sceneHandler);
			if (!popup.isShowing()) {
				popup.showAsDropDown(
						owner.fragment.houseNameView, 0, 0);
			} else {
				popup.dismiss();
			}
		}else{
			if(owner.fragment.houses.size()==0){
				owner.fragment.sceneHandler.sendEmptyMessage(12);
			}
		}
	}
}
