/*
 * Reloads the family list for MyAllFamilyActivity. After progress is hidden, a 9999 reply with
 * JSON "code" 0 has its "families" array parsed by fastjson into House objects. These are stored
 * in activity.houses, and FamilyListUpdater is posted to the UI thread to publish and show them.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.ToastHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FamilyListReloadCallback implements ResultCallback {
    final MyAllFamilyActivity activity;

    FamilyListReloadCallback(MyAllFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject object = new JSONObject(result.data.toString());
                if (object.getInt("code") == 0) {
                    JSONArray jsonArray = object.getJSONArray("families");
                    // The array is turned back into text so fastjson can map each element to a
                    // House; the resulting list is cast to ArrayList.
                    this.activity.houses = (ArrayList) JSON.parseArray(jsonArray.toString(), House.class);
                    this.activity.runOnUiThread(new FamilyListUpdater(this));
                } else if (object.getInt("code") == 1) {
                    (new ToastHelper(this.activity)).showToast(result.data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
