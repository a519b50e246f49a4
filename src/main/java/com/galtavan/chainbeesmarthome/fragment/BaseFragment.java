/*
 * Supplies fragments with a shared progress dialog plus show and hide helpers, and a handler for
 * text messages. The dialog exists only if an activity was attached when onCreate ran. onStop
 * dismisses it so it does not stay on screen after the fragment stops. onClick is a no-op that
 * subclasses override.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galtavan.chainbeesmarthome.R;

/**
 * 基础类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	public ProgressDialog progressDialog;
	public Context context;
	/**
	 * Receives the what=201 messages posted by sendMessage; ToastHandler is built with this
	 * fragment.
	 */
	Handler handler = new ToastHandler(this);
	protected final void showLoading() {
		showLoading(getString(R.string.common_loading));
	}

	protected final void sendMessage(String msg) {
		// Posts code 201 with msg as the message object, so callers pass only the text.
		handler.sendMessage(handler.obtainMessage(201, msg));
	}

	protected final void dismissLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	protected final void showLoading(String msg) {
		// Both helpers do nothing when onCreate ran without an activity, because the dialog is
		// then never created.
		if (progressDialog != null) {
			progressDialog.setMessage(msg);
			progressDialog.show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() != null) {
			this.context = getActivity();
			progressDialog = new ProgressDialog(getActivity());
			// The back key can cancel the dialog, but touches outside it cannot.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);

		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onStop() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onStop();
	}

}
