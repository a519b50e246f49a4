/*
 * Posts a message with what set to 6, the row's item as obj and the position as arg1 to the
 * adapter's handler when a whole row is tapped.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class DeviceRowClickListener implements View.OnClickListener {
    
    private final int position;
    final ManagedDeviceAdapter adapter;
    DeviceRowClickListener(ManagedDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 6;
        // The item comes from the adapter at tap time, so it matches the list the adapter
        // currently holds.
        msg.obj = adapter.getItem(position);
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
