/*
 * Handles the server reply to a start-condition delete request. On success it closes the
 * start-condition screen; otherwise it shows a toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class ConditionDeleteCallback
    implements ResultCallback
{

    ConditionDeleteCallback(StartCondtionActivity startCondtionActivity)
    {
        activity = startCondtionActivity;
    }

    final StartCondtionActivity activity;

    @Override
    public final void onResult(HttpResult httpResult)
    {
        // This runs before any branch, so the progress indicator is removed on every path,
        // failures included.
        activity.hideProgress();
        if (httpResult.resultCode == 9999)
            try
            {
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                // Code 0 closes the screen and code 1 toasts the server's message. Any other code
                // leaves the screen open with no toast.
                if (jsonObject.getInt("code") == 0)
                {
                    activity.finish();
                } else
                if (jsonObject.getInt("code") == 1)
                    activity.showToast(jsonObject.getString("message"));
            }
            catch (Exception exception)
            {
                // If the body is not JSON or lacks a code or message key, the error is only logged
                // and the user sees nothing.
                exception.printStackTrace();
            }
        else
            activity.showToast(httpResult.data.toString());
    }
}
