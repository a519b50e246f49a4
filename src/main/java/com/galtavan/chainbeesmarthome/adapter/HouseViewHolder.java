/*
 * Caches the name text view of one house row, so HouseAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.TextView;

final class HouseViewHolder {
    
    TextView nameView;
    final HouseAdapter adapter;
    
    public HouseViewHolder(HouseAdapter adapter, View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(2131362147);
    }
}
