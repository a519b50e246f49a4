/*
 * Holds the image view of one icon row so IconAdapter can set a recycled row's drawable without
 * looking the view up again.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;

final class IconViewHolder {
    
    ImageView iconView;
    final IconAdapter adapter;
    
    public IconViewHolder(IconAdapter adapter, View convertView) {
        this.adapter = adapter;
        iconView = (ImageView) convertView.findViewById(R.id.wigetIcon);
    }
}
