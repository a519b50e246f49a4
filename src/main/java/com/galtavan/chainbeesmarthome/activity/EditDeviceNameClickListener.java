/*
 * Handles the device-delete dialog: cancel just closes it, while confirm starts unbinding the
 * current device, shows saving progress and then closes the dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class EditDeviceNameClickListener implements View.OnClickListener {
    final EditDeviceNameActivity activity;

    EditDeviceNameClickListener(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks on any other view are ignored.
        if (v.getId() == R.id.cancel) {
            activity.dismissDeleteDialog();
        } else if (v.getId() == R.id.confirm) {
            activity.unbindDevice(activity.device.getDevice());
            activity.showProgress(activity.getString(R.string.saving));
            activity.dismissDeleteDialog();
        }
    }
}
