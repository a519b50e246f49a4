/*
 * Processes the add-family reply for the MyAllFamilyActivity reached through its dialog listener.
 * Code 9999 with JSON "code" 0 sends empty message 11 to the activity's handler, "code" 1 toasts
 * the server's "message", and a non-9999 result toasts the raw reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.widget.Toast;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class AddFamilyCallback implements ResultCallback {
    final AddFamilyDialogListener owner;

    AddFamilyCallback(AddFamilyDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.resultCode == 9999) {
            try {
                JSONObject object = new JSONObject(result.data.toString());
                if (object.getInt("code") == 0) {
                    this.owner.activity.messageHandler.sendEmptyMessage(11);
                } else if (object.getInt("code") == 1) {
                    this.owner.activity.showToast(object.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.owner.activity.showToast(result.data.toString());
        }

    }
}
