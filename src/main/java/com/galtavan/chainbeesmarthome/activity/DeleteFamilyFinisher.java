/*
 * Runs on the UI thread after a successful family delete. It calls ActivityNavigator.finishAll,
 * logs out, opens LoginActivity with the "nologin" extra set to true, and dismisses the dialog
 * held in the activity's loadingDialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

final class DeleteFamilyFinisher implements Runnable {
    final DeleteFamilyCallback owner;

    DeleteFamilyFinisher(DeleteFamilyCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ActivityNavigator.finishAll();
        SmartHomeApp.getInstance().logout();
        Intent intent = new Intent(this.owner.activity, LoginActivity.class);
        intent.putExtra("nologin", true);
        this.owner.activity.startActivity(intent);
        MyAllFamilyActivity.dismissLoadingDialog(this.owner.activity);
    }
}
