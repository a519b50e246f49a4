/*
 * Wraps a titleless Dialog in the LoadingDialog style with the loading_dialog layout; show clears
 * its message text before showing, and dismiss closes it.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 加载过程中的对话框
 */
public final class LoadingDialog {
    private Dialog dialog = null;
    private TextView messageView = null;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.LoadingDialog);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_dialog);
        messageView = (TextView) dialog.findViewById(R.id.message);
    }

    public final void show() {
        messageView.setText("");
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
