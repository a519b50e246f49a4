/*
 * Redraws the house list on the house-selection screen, which it reaches through the list callback
 * that posts it.
 */
package com.galtavan.chainbeesmarthome.activity;

final class HouseListUpdater
    implements Runnable
{

    HouseListUpdater(HouseListCallback houseListCallback)
    {
        callback = houseListCallback;
    }

    final HouseListCallback callback;

    @Override
    public final void run()
    {
        callback.activity.updateHouseList();
    }
}
