package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

final class ShowDialogRunnable implements Runnable {
	final ConfigLoadThread loader;

	ShowDialogRunnable(ConfigLoadThread loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		if (loader.fragment.getActivity() == null) {
			return; // the user left the screen while the check ran
		}
		loader.fragment.loadingDialog = DialogUtil.createLoadingDialog(this.loader.fragment.getActivity(), SmartHomeApp.getInstance().version);
		
	}
}
