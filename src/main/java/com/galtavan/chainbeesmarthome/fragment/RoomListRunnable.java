package com.galtavan.chainbeesmarthome.fragment;

import java.util.ArrayList;

/**
 * Shows the rooms on the UI thread.
 */
final class RoomListRunnable implements Runnable {

    final RoomListCallback callback;
    private final ArrayList rooms;

    RoomListRunnable(RoomListCallback roomlistcallback, ArrayList arraylist) {
        callback = roomlistcallback;
        rooms = arraylist;
    }

    @Override
    public final void run() {
        DevinceFragment.showRooms(callback.fragment, rooms);
    }
}
