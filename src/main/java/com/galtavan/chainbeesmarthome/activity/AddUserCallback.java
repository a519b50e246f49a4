/*
 * Handles the add-user reply for AddUserActivity. On a 9999 result with integer "code" 0 it shows
 * a success toast, finishes any open EditMyFamilyActivity and opens a new one carrying the
 * activity's house, then finishes itself. Code 1 shows the server's "message", other codes do
 * nothing, and a non-9999 result shows the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

import org.json.JSONObject;

final class AddUserCallback implements ResultCallback {
    final AddUserActivity activity;

    AddUserCallback(AddUserActivity addUserActivity) {
        super();
        this.activity = addUserActivity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(result.data.toString());
                if (jsonObject.getInt("code") == 0) {
                    this.activity.showToast(this.activity.getString(R.string.add_user_success));
                    // The old family page is closed before the new one starts, so going back does
                    // not return to an instance that lacks the added user.
                    ActivityNavigator.finishByClass(EditMyFamilyActivity.class);
                    Intent intent = new Intent(this.activity, EditMyFamilyActivity.class);
                    intent.putExtra("house", this.activity.house);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else if (jsonObject.getInt("code") == 1) {
                    this.activity.showToast(jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
