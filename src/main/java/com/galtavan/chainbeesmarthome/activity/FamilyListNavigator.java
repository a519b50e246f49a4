/*
 * Runs on the UI thread after the families load. When the list is non-empty it publishes the list
 * on the app instance, finishes any open family-list screen, starts a new one and then finishes
 * the editing activity.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

final class FamilyListNavigator implements Runnable {
    final FamilyListCallback owner;

    FamilyListNavigator(FamilyListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.houses != null && owner.houses.size() > 0) {
            SmartHomeApp.getInstance().houses = owner.houses;
            ActivityNavigator.finishByClass(MyAllFamilyActivity.class);
            Intent intent = new Intent(owner.activity, MyAllFamilyActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        }else {
            owner.houses.size();
        }
    }
}
