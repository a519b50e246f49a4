/*
 * Follows the same branches as AddUserCallback for a reply sent on behalf of AddUserActivity.
 * Integer code 0 toasts success, replaces any open EditMyFamilyActivity with a new one holding the
 * same house, and finishes this page. Code 1 shows the server's "message"; a non-9999 result shows
 * the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

import org.json.JSONObject;

final class AddUserFamilyCallback implements ResultCallback {
    final AddUserActivity activity;

    AddUserFamilyCallback(AddUserActivity addUserActivity) {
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
                    // The old family page is finished first and then restarted, so it is rebuilt
                    // with the same house extra.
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
