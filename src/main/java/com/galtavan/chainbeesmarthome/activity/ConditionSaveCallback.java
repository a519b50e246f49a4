/*
 * Processes the reply to saving a start condition. Result code 9999 means the body is parsed, and
 * its code decides between closing the screen and toasting the message; any other result code
 * toasts the body text as it stands.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class ConditionSaveCallback
    implements ResultCallback
{

    ConditionSaveCallback(StartCondtionActivity startCondtionActivity)
    {
        activity = startCondtionActivity;
    }

    final StartCondtionActivity activity;

    @Override
    public final void onResult(HttpResult httpResult)
    {
        // The progress indicator is hidden first, so it never stays up after a reply arrives.
        activity.hideProgress();
        if (httpResult.resultCode == 9999)
            try
            {
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                if (jsonObject.getInt("code") == 0)
                {
                    activity.finish();
                } else
                if (jsonObject.getInt("code") == 1)
                    activity.showToast(jsonObject.getString("message"));
            }
            catch (Exception exception)
            {
                // A body that cannot be parsed, or a missing key, only leaves a logged stack
                // trace. The screen stays open.
                exception.printStackTrace();
            }
        else
            activity.showToast(httpResult.data.toString());
    }
}
