/*
 * Handles a tap on a whole row by posting a message with what set to 6 to the adapter's handler,
 * carrying the row's item as obj and its position as arg1.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class DeviceItemClickListener implements View.OnClickListener {
    
    private final int position;
    final ManagedDeviceAdapter adapter;
    DeviceItemClickListener(ManagedDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 6;
        // The item is read at tap time, not when the listener is built, so it reflects the list
        // the adapter holds then.
        msg.obj = adapter.getItem(position);
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
