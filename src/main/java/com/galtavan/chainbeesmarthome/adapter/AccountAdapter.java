/*
 * List adapter for Account rows. Each row shows the mobile number and a localized role label, and
 * one chosen row can be shown as selected. Delete-button taps go through AccountActionListener as
 * Handler messages. The owner supplies the list with setAccounts and can remove rows by position;
 * both calls make the list redraw.
 */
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

public final class AccountAdapter extends BaseAdapter {
	public AccountAdapter(Context context, Handler messageHandler) {
		this.context = context;
		handler = messageHandler;
	}

	/**
	 * The position must be in range. Later rows shift down, and the next getView gives their
	 * buttons listeners with the new positions.
	 */
	public final void removeAccount(int position) {
		accounts.remove(position);
		notifyDataSetChanged();
	}

	public final void setAccounts(ArrayList<Account> accountList) {
		accounts = accountList;
		notifyDataSetChanged();
	}

	/** Marks the tapped row; getView shows it as selected. */
	public final void setSelection(int position) {
		// There is no redraw call here, so the highlight appears only when rows are next bound.
		selection = position;
	}

	public final Account getAccount(int position) {
		return accounts.get(position);
	}

	@Override
	public final int getCount() {
		// A null list, as before setAccounts, counts as empty.
		if (accounts == null || accounts.size() == 0)
			return 0;
		else
			return accounts.size();
	}

	@Override
	public final Object getItem(int position) {
		return getAccount(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		AccountViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_account_in_list, null);
			holder = new AccountViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (AccountViewHolder) view.getTag();
		}
		
		view.setSelected(position == selection);
		holder.mobileView.setText(getAccount(position).getMobile());
		// Roles other than the three cases below leave the label unchanged, so a recycled row
		// keeps its earlier text.
		switch (getAccount(position).getRole()) {
		case "USER":
			holder.roleView.setText(context.getString(R.string.user));
			break;
		case "MANAGER":
			holder.roleView.setText(context
					.getString(R.string.manager));
			break;
		case "CREATOR":
			holder.roleView.setText(context
					.getString(R.string.creator));
			break;
		}
		
		// A new listener is set on every bind, so a recycled row's button reports its current
		// position rather than the one it was first inflated for.
		holder.deleteButton.setOnClickListener(new AccountActionListener(this,position));
		return view;
	}

	private Context context;
	Handler handler;
	private ArrayList<Account> accounts;
	/**
	 * -1 matches no position, so no row is selected until setSelection is called.
	 */
	private int selection = -1;

}
