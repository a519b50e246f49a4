/*
 * Handles the OK and Cancel buttons of the name-input dialog opened from MenuPopup. OK reads the
 * edit text: an empty name shows a warning toast and keeps the dialog open. Otherwise the name
 * goes to SmartHomeApi.addFamily with a SubmitResponseHandler, and the dialog closes without
 * waiting for the reply.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class FamilyNameDialogListener implements View.OnClickListener {
	 FamilyNameDialogListener(MenuPopup newPopup){
		popup = newPopup;
	}
	 
	@Override
	public final void onClick(View v) {
		
		 if(v.getId() == R.id.layout_rename_dialog_ok_button){
			    String warning;
			    EditText editText = (EditText) popup.dialog.findViewById(R.id.layout_rename_dialog_editText);
          	    String name = editText.getText().toString();
				if(StringUtils.isEmpty(name)) {
					warning = popup.context.getString(R.string.replace_name_warning);
				    Toast.makeText(popup.context, warning, Toast.LENGTH_SHORT).show();
			    	return;
				} else {	
					// The response handler reaches popup.handler and popup.context through this
					// listener.
					SmartHomeApi.addFamily(name, new SubmitResponseHandler(this));
					popup.dialog.cancel();
		    	}
			} else if (v.getId() == R.id.layout_rename_dialog_cancel_button) {//Cancel 
				popup.dialog.cancel();
			}
  }

 final MenuPopup popup;
}
