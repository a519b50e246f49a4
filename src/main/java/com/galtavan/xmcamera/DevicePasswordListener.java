package com.galtavan.xmcamera;

import android.content.DialogInterface;
import android.widget.EditText;

/** OK of the device password dialog: logs in again with the password typed. */
final class DevicePasswordListener implements DialogInterface.OnClickListener {

    final ActivityGuideDeviceCamera camera;
    private final EditText passwordInput;

    DevicePasswordListener(ActivityGuideDeviceCamera cameraActivity, EditText input) {
        camera = cameraActivity;
        passwordInput = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text goes as typed, untrimmed. An empty field retries with an empty password.
        ActivityGuideDeviceCamera.retryLogin(camera, passwordInput.getText().toString());
    }
}
