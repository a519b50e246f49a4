/*
 * Handles the two buttons of the add-house dialog on the house-selection screen. One sends the
 * typed name to the server and the other dismisses the dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class HouseDialogClickListener
    implements android.view.View.OnClickListener
{

    HouseDialogClickListener(SelectHouseActivity selectHouseActivity)
    {
        activity = selectHouseActivity;
    }

    final SelectHouseActivity activity;

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == 2131362062)
        {
            String name = ((EditText)activity.dialog.findViewById(2131362061)).getText().toString();
            // A blank name shows a toast and keeps the dialog open, so the user can correct it
            // without retyping the dialog.
            if (StringUtils.isBlank(name))
            {
                activity.showToast(activity.getString(2131493010));
            } else
            {
                SmartHomeApi.addFamily(name, new HouseCreateCallback(this));
                // The dialog closes as soon as the request is sent, before the reply reaches the
                // create callback.
                activity.dialog.cancel();
            }
        } else
        if (view.getId() == 2131362063)
            activity.dialog.cancel();
    }
}
