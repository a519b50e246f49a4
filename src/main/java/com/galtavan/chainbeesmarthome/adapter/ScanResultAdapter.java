package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.R;

import java.util.ArrayList;

/**
 * Lists Wi-Fi scan results by network name.
 */
public final class ScanResultAdapter extends BaseAdapter {
	public ScanResultAdapter(Context context) {
		this.context = context;
	}

	public final ScanResult getResult(int i) {
		return (ScanResult) results.get(i);
	}

	public final void setResults(ArrayList<ScanResult> arraylist) {
		results = arraylist;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty until setResults is called.
		if (results == null || results.size() == 0)
			return 0;
		else
			return results.size();
	}

	@Override
	public final Object getItem(int i) {
		return getResult(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ScanResultViewHolder scanresultviewholder;
		// Recycled rows reuse the holder from the tag; only new rows inflate.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_scanresult_in_dialog, null);
			scanresultviewholder = new ScanResultViewHolder(this, view);
			view.setTag(scanresultviewholder);
		} else {
			scanresultviewholder = (ScanResultViewHolder) view.getTag();
		}
		
		// Only the SSID is shown, so networks with the same name look identical in the list.
		scanresultviewholder.nameView
				.setText(getResult(i).SSID);

		return view;
	}

	private ArrayList<ScanResult> results;
	private Context context;

}
