/*
 * Posts a message with what set to 7, the row's item as obj and the position as arg1 to the
 * adapter's handler when a row's action control is tapped.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class DeviceRowActionClickListener implements View.OnClickListener {
    
    private final int position;
    final ManagedDeviceAdapter adapter;
    DeviceRowActionClickListener(ManagedDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 7;
        // The lookup runs at tap time, so a list replaced through setDevices since the row was
        // bound yields the new list's item at this index.
        msg.obj = adapter.getItem(position);
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    } 
}
