/*
 * Holds the name text view and action image view of one room row, so RoomDeleteAdapter can rebind
 * the name and attach a new listener to the action image on each bind.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class RoomDeleteViewHolder {
    
    TextView nameView;
    ImageView actionView;
    final RoomDeleteAdapter adapter;
    
    public RoomDeleteViewHolder(RoomDeleteAdapter adapter, View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(R.id.wigetName);
        actionView = (ImageView) convertView.findViewById(R.id.wigetAction);
    }
}
