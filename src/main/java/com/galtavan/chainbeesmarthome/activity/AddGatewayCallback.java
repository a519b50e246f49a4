/*
 * Handles the reply to a gateway binding request from AddGateWayActivity and hides the progress
 * indicator first. On a 9999 result the JSON "code" string picks the outcome: "0" closes any open
 * MainActivity, starts a new one and finishes this page. "1" and "2" show their own error strings,
 * and any other code shows the generic failure string. A non-9999 result shows the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

import org.json.JSONObject;

final class AddGatewayCallback implements ResultCallback {
    final AddGateWayActivity activity;

    // 构造函数
    AddGatewayCallback(AddGateWayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // 隐藏进度条
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // Android's getString coerces numbers, so both {"code":0} and {"code":"0"} reach
                // the success branch. A missing "code" throws here instead, and the catch only
                // logs it, so no toast appears.
                if ((jsonObject.getString("code") != null) && jsonObject.getString("code").equals("0")) {
                    // 显示Toast
                    this.activity.showToast(this.activity.getString(R.string.get_gw_uuid_success));
                    // 跳转
                    ActivityNavigator.finishByClass(MainActivity.class);
                    // The existing MainActivity is finished before a new one is started, so the
                    // user lands on a newly created home page after binding.
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }else if((jsonObject.getString("code") != null) && jsonObject.getString("code").equals("1")){
                    this.activity.showToast(this.activity.getString(R.string.mac_invalid));
                }else if((jsonObject.getString("code") != null) && jsonObject.getString("code").equals("2")){
                    this.activity.showToast(this.activity.getString(R.string.mac_binded));
                } else {
                    this.activity.showToast(this.activity.getString(R.string.get_gw_uuid_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
