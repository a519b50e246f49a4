/*
 * List adapter that shows the SSID of each Wi-Fi ScanResult in a dialog row, reusing recycled rows
 * through a ScanResultViewHolder tag. setResults swaps in the caller's list and redraws; getResult
 * and getItem read entries by position.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.R;

import java.util.ArrayList;

public final class ScanResultAdapter extends BaseAdapter {
	public ScanResultAdapter(Context context) {
		this.context = context;
	}

	public final ScanResult getResult(int position) {
		return results.get(position);
	}

	public final void setResults(ArrayList<ScanResult> resultList) {
		results = resultList;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list, as before setResults, counts as empty, so no rows are drawn.
		if (results == null || results.size() == 0)
			return 0;
		else
			return results.size();
	}

	@Override
	public final Object getItem(int position) {
		return getResult(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids change whenever setResults reorders the list.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ScanResultViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_scanresult_in_dialog, null);
			holder = new ScanResultViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (ScanResultViewHolder) view.getTag();
		}
		
		// Only the SSID is shown, so two networks with the same SSID appear as identical rows.
		holder.nameView
				.setText(getResult(position).SSID);

		return view;
	}

	private ArrayList<ScanResult> results;
	private Context context;

}
