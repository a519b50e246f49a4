/*
 * Runs posted after the update check: if the fragment still has an activity, it builds and shows
 * the update dialog for the app's stored version and keeps it in the fragment's updateDialog
 * field.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

final class UpdateDialogRunnable implements Runnable {
	final UpdateCheckThread checkThread;

	UpdateDialogRunnable(UpdateCheckThread checkThread) {
		this.checkThread = checkThread;
	}

	@Override
	public final void run() {
		if (checkThread.fragment.getActivity() == null) {
			return; // the user left the screen while the check ran
		}
		checkThread.fragment.updateDialog = DialogUtil.createLoadingDialog(this.checkThread.fragment.getActivity(), SmartHomeApp.getInstance().version);
		
	}
}
