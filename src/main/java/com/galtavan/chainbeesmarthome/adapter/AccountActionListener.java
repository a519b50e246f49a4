/*
 * Click listener for an account row's delete button. It sends a message with what = 5 to the
 * adapter's handler, carrying the Account as obj and the row position as arg1.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class AccountActionListener implements View.OnClickListener {

	AccountActionListener(AccountAdapter adapter, int position) {
		accountAdapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		Message message = new Message();
		message.what = 5;
		message.obj = accountAdapter.getAccount(position);
		message.arg1 = position;
		accountAdapter.handler.sendMessage(message);

	}

	private final int position;
	private final AccountAdapter accountAdapter;
}
