package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that refreshes the house list on the UI thread.
 */
final class HouseListUpdater
    implements Runnable
{

    HouseListUpdater(HouseListCallback houselistcallback)
    {
        callback = houselistcallback;
    }

    final HouseListCallback callback;

    @Override
    public final void run()
    {
        callback.activity.updateHouseList();
    }
}
