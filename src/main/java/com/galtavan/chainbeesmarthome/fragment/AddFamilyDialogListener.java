/*
 * Handles the two buttons of the add-family input dialog built by
 * FristFragment.showAddFamilyDialog. OK reads the typed name and rejects an empty one with a
 * toast, leaving the dialog open. Otherwise it sends the add-family request and closes the dialog;
 * Cancel just closes it.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class AddFamilyDialogListener implements View.OnClickListener {
	final FristFragment fragment;

	AddFamilyDialogListener(FristFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.layout_rename_dialog_ok_button) {
			String name = ((EditText) fragment.addFamilyDialog.findViewById(R.id.layout_rename_dialog_editText)).getText().toString();
			if (StringUtils.isEmpty(name))
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.familyadddialog_noname), Toast.LENGTH_SHORT).show();
			else {
				// The dialog closes as soon as the request is sent, without waiting for the reply;
				// AddFamilyResponseCallback reports the outcome later.
				SmartHomeApi.addFamily(name, new AddFamilyResponseCallback(this));
				fragment.addFamilyDialog.cancel();
			}
		} else if (v.getId() == R.id.layout_rename_dialog_cancel_button) {
			fragment.addFamilyDialog.cancel();
		}
	}
}
