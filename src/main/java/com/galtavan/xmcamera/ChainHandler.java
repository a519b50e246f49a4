package com.galtavan.xmcamera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the toasts ActivityChain posts as message 1 (obj: the text), on the main thread whatever
 * thread posted them. One Toast per screen is reused, so a new text replaces the one showing.
 */
final class ChainHandler extends Handler {

    final ActivityChain activity;

    ChainHandler(ActivityChain chainActivity) {
        // The main looper is used, so a toast posted from a worker thread still shows on the UI
        // thread.
        super(Looper.getMainLooper());
        activity = chainActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other message is ignored.
        if (message.what != 1) {
            return;
        }
        // obj must be non-null; a null text would throw here.
        String text = message.obj.toString();
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        } else {
            activity.toast.setText(text);
        }
        activity.toast.show();
    }
}
