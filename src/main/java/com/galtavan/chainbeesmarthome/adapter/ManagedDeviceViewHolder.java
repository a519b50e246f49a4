/*
 * Gathers the name text, action image and tag text views of one device row, so
 * ManagedDeviceAdapter can fill them and attach listeners.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class ManagedDeviceViewHolder {
    
    TextView nameView;
    ImageView actionView;
    TextView tagView;
    final ManagedDeviceAdapter adapter;
    
    public ManagedDeviceViewHolder(ManagedDeviceAdapter adapter, View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(R.id.wigetName);
        actionView = (ImageView) convertView.findViewById(R.id.wigetAction);
        // Shown with the DeviceList name for tagged entries and hidden for plain ones.
        tagView = (TextView) convertView.findViewById(R.id.widgetTag);
    }
}
