/*
 * Routes messages sent to a BaseActivity's handler. Codes 201, 202 and 203 show a short toast,
 * open a progress dialog and close it. Every other code goes to the activity's own handleMessage.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ActivityHandler extends Handler {
    final BaseActivity activity;

    ActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // For codes 201 and 202, msg.obj must be non-null, because its toString text is what gets
        // shown.
        switch (msg.what) {
        case 201:
            Toast.makeText(this.activity.getApplicationContext(),
                    msg.obj.toString(), Toast.LENGTH_SHORT).show();
            break;
        case 202:
            BaseActivity.showProgressDialog(this.activity, msg.obj.toString());
            break;
        case 203:
            BaseActivity.closeProgressDialog(this.activity);
            break;
        default:
            this.activity.handleMessage(msg);
        }
    }
}
