package com.galtavan.chainbeesmarthome.fragment;

import java.util.ArrayList;

/**
 * Shows the rooms on the UI thread.
 */
final class RoomListRunnable implements Runnable {

    final RoomListCallback callback;
    private final ArrayList rooms;

    RoomListRunnable(RoomListCallback roomListCallback, ArrayList roomList) {
        callback = roomListCallback;
        rooms = roomList;
    }

    @Override
    public final void run() {
        // The fragment may have been left while this waited for the main thread.
        if (callback.fragment.getActivity() != null) {
            DevinceFragment.showRooms(callback.fragment, rooms);
        }
    }
}
