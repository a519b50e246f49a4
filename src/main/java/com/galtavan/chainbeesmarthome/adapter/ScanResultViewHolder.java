/*
 * Caches the SSID label of one inflated scan-result row so ScanResultAdapter can rebind a recycled
 * row without another findViewById.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class ScanResultViewHolder {
	public ScanResultViewHolder(ScanResultAdapter scanResultAdapter, View view) {
		adapter = scanResultAdapter;
		nameView = (TextView) view
				.findViewById(R.id.scanresult_name_view);
	}

	TextView nameView;
	final ScanResultAdapter adapter;
}
