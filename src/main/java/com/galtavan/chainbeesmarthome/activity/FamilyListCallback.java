/*
 * Loads the user's families and, on code 0, stores them in houses and posts FamilyListNavigator to
 * the UI thread, which reads that field to open the family list. Progress is hidden first,
 * whatever the outcome.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.ToastHelper;

import java.util.ArrayList;

import org.json.JSONObject;

final class FamilyListCallback implements ResultCallback {
    final EditMyFamilyActivity activity;
    /**
     * Written on the callback's thread and read by FamilyListNavigator; it is set only when code
     * is 0.
     */
    ArrayList<House> houses;

    FamilyListCallback(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                if (obj.getInt("code") == 0) {
                    houses = (ArrayList<House>) JSON.parseArray(obj.getJSONArray("families").toString(), House.class);
                    activity.runOnUiThread(new FamilyListNavigator(this));
                } else if (obj.getInt("code") == 1) {
                    // Code 1 shows the whole raw body; a resultCode other than 9999 gives no
                    // feedback at all.
                    new ToastHelper(activity).showToast(result.data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
