/*
 * Handles the two buttons of the add-family dialog held in MyAllFamilyActivity.addDialog. One
 * reads the name field and, if it is non-empty, sends the add request with an AddFamilyCallback
 * and closes the dialog; the other only closes it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class AddFamilyDialogListener implements View.OnClickListener {
    final MyAllFamilyActivity activity;

    AddFamilyDialogListener(MyAllFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == 2131362062) {
            String name = ((EditText) this.activity.addDialog.findViewById(2131362061)).getText().toString();
            // An empty name keeps the dialog open and shows a toast instead of sending a request.
            if (StringUtils.isEmpty(name)) {
                Toast.makeText(this.activity, this.activity.getString(2131493010), Toast.LENGTH_SHORT).show();
            } else {
                SmartHomeApi.addFamily(name, new AddFamilyCallback(this));
                this.activity.addDialog.cancel();
            }
        } else if (view.getId() == 2131362063) {
            this.activity.addDialog.cancel();
        }

    }
}
