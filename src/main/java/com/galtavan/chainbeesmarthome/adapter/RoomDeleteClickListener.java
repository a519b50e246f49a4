/*
 * Handles a tap on a room row's delete control by posting a message with what set to 8, the room
 * as obj and its position as arg1, to the adapter's handler.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class RoomDeleteClickListener implements View.OnClickListener{

    private final int position;
    final RoomDeleteAdapter adapter;
    RoomDeleteClickListener(RoomDeleteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 8;
        // Looked up at tap time from the adapter's current list.
        msg.obj = adapter.getRoom(position);
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
