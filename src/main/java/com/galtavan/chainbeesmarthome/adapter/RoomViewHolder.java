/*
 * Holds the name text view of one room row, so RoomAdapter can rebind recycled rows without
 * searching the view tree.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class RoomViewHolder {
    
    TextView nameView;
    final RoomAdapter adapter;
    
    public RoomViewHolder(RoomAdapter adapter, View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(R.id.wigetName);
    }
}
