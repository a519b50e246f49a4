/*
 * Handles the reply to a new-house request sent from the house dialog. It reaches the
 * house-selection screen through the dialog listener, reloading the houses on success or toasting
 * an error.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class HouseCreateCallback
    implements ResultCallback
{

    HouseCreateCallback(HouseDialogClickListener listener)
    {
        dialogListener = listener;
    }

    final HouseDialogClickListener dialogListener;

    @Override
    public final void onResult(HttpResult httpResult)
    {
        // No progress indicator is hidden here. A result code other than 9999 toasts the body text
        // itself.
        if (httpResult.resultCode == 9999)
            try
            {
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                if (jsonObject.getInt("code") == 0)
                {
                    // Only JSON code 0 reaches this refresh; code 1 toasts the server message
                    // instead.
                    dialogListener.activity.onHouseAdded();
                } else
                if (jsonObject.getInt("code") == 1)
                    dialogListener.activity.showToast(jsonObject.getString("message"));
            }
            catch (Exception exception)
            {
                // Bad JSON or missing keys are only logged, so the user gets no feedback.
                exception.printStackTrace();
            }
        else
            dialogListener.activity.showToast(httpResult.data.toString());
    }
}
