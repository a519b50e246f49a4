/*
 * Handles a tap on one row's action control by posting a message with what set to 7 to the
 * adapter's handler, carrying the row's item as obj and its position as arg1.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class DeviceActionClickListener implements View.OnClickListener {
    
    private final int position;
    final ManagedDeviceAdapter adapter;
    DeviceActionClickListener(ManagedDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 7;
        // The item is looked up when the tap happens, so after setDevices it is whatever the
        // current list holds at this index.
        msg.obj = adapter.getItem(position);
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
