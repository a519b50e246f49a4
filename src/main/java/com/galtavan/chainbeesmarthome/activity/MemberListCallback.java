/*
 * Parses the family's member accounts and passes them to the activity's handler as message 1001,
 * with the account list as its object. Code 1 shows the server's message, a resultCode other than
 * 9999 shows the raw data, and parse errors are only logged.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Account;

import java.util.ArrayList;

import org.json.JSONObject;

final class MemberListCallback implements ResultCallback {
    final EditMyFamilyActivity activity;

    MemberListCallback(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // Progress is not hidden here; codes other than 0 and 1 give no feedback.
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                if (obj.getInt("code") == 0) {
                    ArrayList<Account> data = (ArrayList<Account>) JSON.parseArray(obj.getJSONArray("accounts").toString(), Account.class);
                    activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(1001, data));
                } else if (obj.getInt("code") == 1) {
                    activity.showToast(obj.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
