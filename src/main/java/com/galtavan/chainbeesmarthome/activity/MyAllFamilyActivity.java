/*
 * Shows the user's houses as a list of rows. The house list is taken from the app-wide
 * SmartHomeApp instance, so changes made here are seen by the rest of the app. Each row carries
 * its House as a tag. Tapping a row goes to an edit listener, and tapping the row's icon goes to a
 * delete listener. Deleting calls the server through deleteFamily and then removes the house from
 * the list with removeHouse. Message 0x0b reloads the list from the server, and the menu buttons
 * either close the screen or open a dialog for a new family name.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.HouseItemView;

import java.util.ArrayList;
import java.util.Iterator;

public class MyAllFamilyActivity extends BaseActivity {
	/**
	 * This is the same list object as SmartHomeApp's houses field, assigned in onCreate, so any
	 * removal here also changes the app-wide list.
	 */
	ArrayList<House> houses;
	private LinearLayout layoutHouses;
	Dialog loadingDialog, addDialog;
 
	View.OnClickListener itemClickListener = new FamilyClickListener(this);

	/**
	 * Shows the progress dialog before the request goes out. The callback gets both the activity
	 * and the house id.
	 */
	static void deleteFamily(MyAllFamilyActivity activity, String houseId) {
		activity.showProgress(activity.getString(R.string.loading_msg));
		SmartHomeApi.removeFamily(houseId, new DeleteFamilyCallback(activity, houseId));
	}

	// Removes the first house whose id matches, ignoring case
	static void removeHouse(MyAllFamilyActivity activity, String houseId) {
		// If the list is null or empty, this does nothing.
		if (activity.houses != null && activity.houses.size() > 0) {
			Iterator<House> iterator = activity.houses.iterator();
			while (iterator.hasNext()) {
				House house = iterator.next();
				if (house.getId().equalsIgnoreCase(houseId)) {
					// The list is changed while it is being iterated, but the method returns
					// straight away. The iterator is never advanced again, so no
					// ConcurrentModificationException is thrown.
					activity.houses.remove(house);
					return;
				}
			}
		}
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden, so it can be called more
	 * than once.
	 */
	static void dismissLoadingDialog(MyAllFamilyActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	  /**
	   * This rebuilds the house rows from the houses list. It clears existing
	   * rows first so that repeated calls do not duplicate entries.
	   */
	  final void showHouses() {
		 
	        // count stays 0 when houses is null. The loop is then skipped and the method only
	        // clears the old rows.
	        int count = 0;
	        if (houses != null) {
	            count = houses.size();
	        }
	        if (layoutHouses.getChildCount() > 0) {
	            layoutHouses.removeAllViews();
	        }
	        if (count > 0) {
	        	for (House house : houses) {
	        		HouseItemView itemView = new HouseItemView(this, house.getName());
	        		
	        		ImageView deleteImageView = itemView.findViewById(R.id.top_house_icon);
	        		// Both the row and its delete icon carry the House as their tag, so a listener
	        		// that receives only the clicked View can get the House back from it.
	        		itemView.setTag(house);
	        		deleteImageView.setTag(house);
	        		itemView.setIconClickListener(new FamilyDeleteClickListener(this));
	        		
	        		layoutHouses.addView(itemView);
	        		itemView.setOnClickListener( new EditFamilyClickListener(this));
	        		
	        	}
	        	
	        }
	        
	    }
	  
	  @Override
	    public final void onFirstResume() {
	    
		  // Rows are built on the first resume rather than in onCreate. By then houses and
		  // layoutHouses have both been assigned.
		  showHouses();
		  
	    }

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Shows progress and asks the server for the family list again. The reload callback
			// receives this activity.
			case 0x0b:
				showProgress(getString(R.string.loading_msg));
				SmartHomeApi.findFamilyList(new FamilyListReloadCallback(this));
				break;
			}
		}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_nav_back:
            case R.id.button_left_menu:
                finish();
                break;
            case R.id.txt_top_right:
            case R.id.button_second:
           // The dialog is kept in addDialog so that other code can reach it later.
           addDialog =  DialogUtil.showInputDialog(this, getString(R.string.pleaseInputFamilyName), new AddFamilyDialogListener(this));
                break;
        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_family);
		setTopBarWithIcon(R.string.myFamily, R.drawable.btn_left_menu_icon);
		  findViewById(R.id.button_left_menu).setVisibility(View.VISIBLE);
		  layoutHouses =  findViewById(R.id.layout_family);
		  houses =SmartHomeApp.getInstance().houses;
		  
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}



}
