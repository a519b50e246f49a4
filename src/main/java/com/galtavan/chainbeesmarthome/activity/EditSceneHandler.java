/*
 * Runs scene-edit UI updates on the handler's thread: message 20 refreshes the rapid-scene toggle
 * and message 21 refreshes the execute on/off toggle, each through the activity's own toggle
 * method. Other message codes are ignored.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Handler;
import android.os.Message;

final class EditSceneHandler extends Handler {
    final EditSceneActivity activity;

    EditSceneHandler(EditSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                activity.rapidScene = !activity.rapidScene ? false : true;
                activity.toggleRapid();
                break;
            case 21:
                activity.exeOnOff = !activity.exeOnOff ? false : true;
                activity.toggleExe();
                break;
            default:
                break;
        }
    }
}
