package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

/**
 * Sends a message with what set to 5 carrying the account and its list position.
 */
final class AccountActionListener implements View.OnClickListener {

	AccountActionListener(AccountAdapter ac, int position) {
		accountAdapter = ac;
		this.position = position;
	}

	public final void onClick(View v) {
		Message message1 = new Message();
		message1.what = 5;
		// The account is looked up at click time, so the position must still be in range then.
		message1.obj = accountAdapter.getAccount(position);
		message1.arg1 = position;
		accountAdapter.handler.sendMessage(message1);

	}

	private final int position;
	private final AccountAdapter accountAdapter;
}
