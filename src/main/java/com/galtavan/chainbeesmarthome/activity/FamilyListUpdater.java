/*
 * Publishes a freshly loaded family list on the UI thread. When the list is non-empty, its first
 * House becomes the app's currentHouse, the list becomes the app's houses, and the activity
 * redraws. A null or empty list changes nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.House;

final class FamilyListUpdater implements Runnable {
    final FamilyListReloadCallback owner;

    FamilyListUpdater(FamilyListReloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.activity.houses != null && this.owner.activity.houses.size() > 0) {
            SmartHomeApp.getInstance().currentHouse = (House) this.owner.activity.houses.get(0);
            SmartHomeApp.getInstance().houses = this.owner.activity.houses;
            this.owner.activity.showHouses();
        }

    }
}
