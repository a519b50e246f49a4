package com.galtavan.chainbeesmarthome.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Version;

/**
 * Builds, shows and returns the app's dialogs: confirm_dialog (title, message, cancel, confirm),
 * plain_dialog (the same with cancel_btn and ok_btn, for showDialog) and input_dialog (title, the name
 * field, cancel, OK). The caller's listener gets the taps of both buttons, tells them apart by id and
 * closes the dialog itself.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /** A question with a title; listener on confirm and cancel. */
    public static Dialog showConfirmDialog(Context context, String title, String message,
            View.OnClickListener listener) {
        return show(context, R.layout.confirm_dialog, title, message, R.id.confirm, R.id.cancel, listener);
    }

    /** A question without a title. */
    public static Dialog showConfirmDialog(Context context, String message, View.OnClickListener listener) {
        // A null title makes show hide the title view (GONE).
        return showConfirmDialog(context, null, message, listener);
    }

    /**
     * An alias: the dialog is already shown when it is returned.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message,
            View.OnClickListener listener) {
        return showConfirmDialog(context, title, message, listener);
    }

    /** The plain dialog: its buttons are ok_btn and cancel_btn; the title is left out when null. */
    public static Dialog showDialog(Context context, String title, String message, View.OnClickListener listener) {
        return show(context, R.layout.plain_dialog, title, message, R.id.ok_btn, R.id.cancel_btn, listener);
    }

    /** A prompt with one text field (layout_rename_dialog_editText); listener on OK and cancel. */
    public static Dialog showInputDialog(Context context, String title, View.OnClickListener listener) {
        return show(context, R.layout.input_dialog, title, null, R.id.layout_rename_dialog_ok_button,
                R.id.layout_rename_dialog_cancel_button, listener);
    }

    /**
     * An alias of showInputDialog, so this also shows the dialog at once.
     */
    public static Dialog createInputDialog(Context context, String title, View.OnClickListener listener) {
        return showInputDialog(context, title, listener);
    }

    /** Offers the newer version: "Update now" opens its download address, cancel closes. */
    public static Dialog showUpdateDialog(final Context context, final Version version) {
        String message = context.getString(R.string.version_name, version.getName()) + "\n"
                + context.getString(R.string.update_date, version.getDate()) + "\n"
                + context.getString(R.string.update_content, version.getContent());
        // The listener is passed as null here because the real one needs the dialog reference,
        // which only exists once show returns.
        final Dialog dialog = show(context, R.layout.confirm_dialog, context.getString(R.string.update_version),
                message, R.id.confirm, R.id.cancel, null);
        View.OnClickListener listener = v -> {
            // Both buttons close the dialog before anything else.
            dialog.dismiss();
            if (v.getId() == R.id.confirm) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
            }
        };
        dialog.findViewById(R.id.confirm).setOnClickListener(listener);
        dialog.findViewById(R.id.cancel).setOnClickListener(listener);
        ((TextView) dialog.findViewById(R.id.confirm)).setText(R.string.updateNow);
        return dialog;
    }

    /** Shown by the home page when the start-up check found a newer version. */
    public static Dialog createLoadingDialog(Context context, Version version) {
        // Builds and shows the update dialog at once; nothing is deferred.
        return showUpdateDialog(context, version);
    }

    /** Ties the dialog to the screen that shows it. */
    public static void bindDialog(Activity activity, Dialog dialog) {
        // Sets only the owner; it does not show or dismiss the dialog.
        dialog.setOwnerActivity(activity);
    }

    private static Dialog show(Context context, int layout, String title, String message, int okId,
            int cancelId, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        // Every layout passed here must contain title, okId and cancelId. A missing view gives
        // null and a NullPointerException. A message view is needed only for a non-null message.
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // A null message leaves the layout's own text in place.
        if (message != null) {
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
        }
        // One listener serves both buttons. With null, taps do nothing until a listener is set, as
        // showUpdateDialog does.
        dialog.findViewById(okId).setOnClickListener(listener);
        dialog.findViewById(cancelId).setOnClickListener(listener);
        // Shown before returning, so callers always get a visible dialog.
        dialog.show();
        return dialog;
    }
}
