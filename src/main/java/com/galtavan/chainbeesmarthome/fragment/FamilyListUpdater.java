/*
 * Runs on the UI thread after the family list arrives and picks which house becomes current. It
 * looks for the id saved under saveChoiceFamillyIndex in the smarthome preferences. A matching
 * house becomes current; if no house matches, or nothing was saved ("-1"), the first house is
 * used. The choice is shown in houseNameView, the list is published on SmartHomeApp, and scenes
 * for that house are loaded; an empty list sends message 12 to sceneHandler instead.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Context;

import com.galtavan.chainbeesmarthome.SmartHomeApp;

final class FamilyListUpdater implements Runnable {
	final FamilyResponseCallback owner;
	FamilyListUpdater(FamilyResponseCallback owner){
		this.owner = owner;
	}
	@Override
	public final void run() {
		if(owner.fragment.houses!=null&&owner.fragment.houses.size()>0){
			String index = owner.fragment.context.getSharedPreferences("smarthome", Context.MODE_PRIVATE).getString("saveChoiceFamillyIndex", "-1");
			if(!index.equals("-1")){
				boolean isNew = false;
				// The loop does not stop at a match, so if two houses shared the saved id the
				// later one would be kept.
				for(int i=0;i<owner.fragment.houses.size();i++){
					if(owner.fragment.houses.get(i).getId().equals(index)){
						SmartHomeApp.getInstance().currentHouse = owner.fragment.houses.get(i);
						owner.fragment.houseNameView.setText(owner.fragment.houses.get(i).getName());
						
						isNew = true;
					}
				}
				// Example: saved "9" with houses of ids 3 and 7 finds no match, so house 3 becomes
				// current; saved "7" would have picked house 7 above.
				if(!isNew){
					owner.fragment.houseNameView.setText(owner.fragment.houses.get(0).getName());
					SmartHomeApp.getInstance().currentHouse = owner.fragment.houses.get(0);
				}
				
			}else{
				owner.fragment.houseNameView.setText(owner.fragment.houses.get(0).getName());
				SmartHomeApp.getInstance().currentHouse = owner.fragment.houses.get(0);
			}
			SmartHomeApp.getInstance().houses = owner.fragment.houses;
			// loadScenes reads SmartHomeApp's currentHouse, so that field must be set before this
			// call.
			owner.fragment.loadScenes();
		}else{
			if(owner.fragment.houses.size()==0){
				owner.fragment.sceneHandler.sendEmptyMessage(12);
			}
		}
	}
}
