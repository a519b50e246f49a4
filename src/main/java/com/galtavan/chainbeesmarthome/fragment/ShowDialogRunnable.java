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
		loader.fragment.loadingDialog = DialogUtil.createLoadingDialog(this.loader.fragment.getActivity(), SmartHomeApp.getInstance().version);
		
	}
}
