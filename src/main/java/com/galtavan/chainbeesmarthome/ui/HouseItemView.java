/*
 * A row view that inflates the top_menu_house_item layout into itself and shows the given title.
 * Callers can attach a click listener, which goes on the icon only.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

public final class HouseItemView extends RelativeLayout {
	
	public HouseItemView(Context context, String title ) {
		super(context);
		this.context = context;
		// Passing this as the root with true makes the inflated views children of this layout, so
		// the findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.top_menu_house_item, this, true);
		titleText = (TextView) findViewById(R.id.top_house_title);
		iconView = (ImageView) findViewById(R.id.top_house_icon);
		//init title
		titleText.setText(title);
	}
	
	public final void setIconClickListener(OnClickListener listener) {
		iconView.setOnClickListener(listener);
	}

   private Context context;
   private TextView titleText;
   private ImageView iconView;
  
}
