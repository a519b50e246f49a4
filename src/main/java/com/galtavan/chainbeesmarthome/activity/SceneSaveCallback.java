package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to saving a scene device; this screen closes only when the reply carries code
 * "0".
 */
final class SceneSaveCallback implements ResultCallback {
    SceneSaveCallback(SceneDevActivity sceneDevActivity)
    {
        activity = sceneDevActivity;
    }
    final SceneDevActivity activity;
    @Override
    public final void onResult(HttpResult httpResult)
    {
        try
        {
            // The reply body is parsed as JSON text, so a body that is not JSON ends up in the
            // catch below, which shows the failure toast.
            JSONObject jsonObject = new JSONObject(httpResult.data.toString());
            // The code is compared as a string, so a numeric 0 also matches because getString
            // turns it into "0".
            if (jsonObject.getString("code").equals("0"))
            {
                activity.showToast("\u6210\u529F");
                // On any other code the screen stays open so the user can try again.
                activity.finish();
            } else
            {
                activity.showToast("\u5931\u8D25");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            activity.showToast("\u5931\u8D25");
        }
    }
}
