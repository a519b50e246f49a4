/*
 * A full-screen popup that lists houses through a HouseAdapter and sends item clicks to a
 * HouseItemClickListener built with this popup. The houses, title view, context and handler are
 * package fields so that listener can read them.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.HouseAdapter;
import com.galtavan.chainbeesmarthome.model.House;

import java.util.ArrayList;
import java.util.List;

public final class HouseListPopup extends BasePopupWindow {
	
	public HouseListPopup(Context context, View v, List<House> houses, TextView titleView, Handler handler) {
		super(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.houses = houses;
		this.titleView = titleView;
		this.context = context;
		this.handler = handler;
		listView = (ListView) contentView.findViewById(R.id.top_menu_house_list);
		// The list must be an ArrayList at runtime, because it is cast before going to the
		// adapter; any other List type fails here with a ClassCastException.
		listView.setAdapter(new HouseAdapter(this.context, (ArrayList<House>) this.houses));
		listView.setOnItemClickListener(new HouseItemClickListener(this));
		this.setOutsideTouchable(false);
	}
	
	@Override
	public final void dismiss() {
		super.dismiss();
	}
    
    // --------------
    // package#field
    // --------------
    
    List<House> houses;
    TextView titleView;
    Context context;
    Handler handler;
   
    // -------------
    // private#field
    // -------------
 
    private ListView listView;
    
}
