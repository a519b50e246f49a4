/*
 * Caches the role label, mobile label and delete button of one inflated account row.
 * AccountAdapter.getView can then rebind a recycled row without looking these views up again.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class AccountViewHolder {
	public AccountViewHolder(AccountAdapter adapter, View view) {
		accountAdapter = adapter;
		roleView = (TextView) view
				.findViewById(R.id.account_role_view);
		mobileView = (TextView) view
				.findViewById(R.id.account_mobile_view);
		deleteButton = (ImageView) view.findViewById(R.id.delete_button);
	}

	ImageView deleteButton;
	final AccountAdapter accountAdapter;
	TextView mobileView;
	TextView roleView;
}
