/*
 * A wrap-content popup with three menu entries: one opens BindDevActivity, one opens
 * AddSceneActivity, and one opens a name-input dialog whose OK button adds a family. Each choice
 * dismisses the popup after acting. The dialog, context and handler are package fields because
 * FamilyNameDialogListener and its SubmitResponseHandler read them after the popup is gone.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.activity.AddSceneActivity;
import com.galtavan.chainbeesmarthome.activity.BindDevActivity;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

////////////////////////////////////////////////////////////////////////////////
////More button
public final class MenuPopup extends BasePopupWindow implements View.OnClickListener {
         
	public MenuPopup( Context context, View parentView, Handler handler) {
		super(parentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.context = context;
		this.handler = handler;
		// The add-family entry is the view with id menu_delete_button and the bind-device entry is
		// menu_add_button; the switch in onClick uses the same mapping.
		addFamilyButton = (TextView) contentView.findViewById(R.id.menu_delete_button);
		bindDeviceButton = (TextView) contentView.findViewById(R.id.menu_add_button);
		addSceneButton = (TextView) contentView.findViewById(R.id.menu_add_scene_button);
		addFamilyButton.setOnClickListener(this);
		bindDeviceButton.setOnClickListener(this);
		addSceneButton.setOnClickListener(this);
		
		this.setOutsideTouchable(false);
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.menu_add_button:
			Intent intent = new Intent(context, BindDevActivity.class);
			context.startActivity(intent);
			this.dismiss();
			break;
		case R.id.menu_delete_button:			
			// The dialog is kept in a field so FamilyNameDialogListener can read its edit text and
			// cancel it. It stays open after the popup is dismissed.
			dialog = DialogUtil.showInputDialog(context,context.getString(R.string.rename_dialog_tips), new FamilyNameDialogListener(this));
			this.dismiss();
			break;
		case R.id.menu_add_scene_button:
			Intent addScene = new Intent(context, AddSceneActivity.class);
			context.startActivity(addScene);
			this.dismiss();
			break;
		// Any other view id is ignored and leaves the popup showing.
		default:
			break;
		}
	}
	
	Dialog dialog;
	Context context;
	/**
	 * Receives empty message 11 from SubmitResponseHandler when the reply's JSON code is 0.
	 */
	Handler handler;
	TextView addFamilyButton;
	TextView bindDeviceButton;
	TextView addSceneButton;
}
