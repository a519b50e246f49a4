package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Account;

import java.util.ArrayList;

/**
 * Lists accounts with their role, and reports delete taps to the handler.
 */
public final class AccountAdapter extends BaseAdapter {
	public AccountAdapter(Context context, Handler handler2) {
		this.context = context;
		handler = handler2;
	}

	public final void removeAccount(int i) {
		// Indices shift after removal; rows are rebound by notifyDataSetChanged so each delete
		// listener gets its new position.
		accounts.remove(i);
		notifyDataSetChanged();
	}

	public final void setAccounts(ArrayList<Account> arraylist) {
		accounts = arraylist;
		notifyDataSetChanged();
	}

	/** Marks the tapped row; getView shows it as selected. */
	public final void setSelection(int i) {
		selection = i;
	}

	public final Account getAccount(int i) {
		return accounts.get(i);
	}

	@Override
	public final int getCount() {
		// A null list counts as empty until setAccounts is called.
		if (accounts == null || accounts.size() == 0)
			return 0;
		else
			return accounts.size();
	}

	@Override
	public final Object getItem(int i) {
		return getAccount(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		AccountViewHolder accountviewholder;
		// Recycled rows reuse the holder stored in the tag and skip inflating again.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_account_in_list, null);
			accountviewholder = new AccountViewHolder(this, view);
			view.setTag(accountviewholder);
		} else {
			accountviewholder = (AccountViewHolder) view.getTag();
		}
		
		view.setSelected(i == selection);
		accountviewholder.mobileView.setText(getAccount(i).getMobile());
		// Only USER, MANAGER and CREATOR set a label; any other role keeps the text left over in a
		// recycled row. A null role throws in the switch.
		switch (getAccount(i).getRole()) {
		case "USER":
			accountviewholder.roleView.setText(context.getString(R.string.user));
			break;
		case "MANAGER":
			accountviewholder.roleView.setText(context
					.getString(R.string.manager));
			break;
		case "CREATOR":
			accountviewholder.roleView.setText(context
					.getString(R.string.creator));
			break;
		}
		
		// A new listener is bound on every bind so a recycled row reports its current position.
		accountviewholder.deleteButton.setOnClickListener(new AccountActionListener(this,i));
		return view;
	}

	private Context context;
	Handler handler;
	private ArrayList<Account> accounts;
	private int selection = -1;

}
