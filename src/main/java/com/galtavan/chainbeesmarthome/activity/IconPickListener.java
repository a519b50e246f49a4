package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen scene icon to the caller and closes the picker.
 */
final class IconPickListener implements
		android.widget.AdapterView.OnItemClickListener {
	IconPickListener(CheckScenIconActivity checkScenIconActivity) {

		this.activity = checkScenIconActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The position must be valid in both iconNames and the adapter, since the name and the icon
		// are read by the same index.
		intent.putExtra("icon_url", activity.iconNames.get(position));
		intent.putExtra("icon", activity.iconAdapter.getIcon(position));
		// The caller tells this pick apart from other results by result code 13.
		activity.setResult(13, intent);
		activity.finish();
	}

	final CheckScenIconActivity activity;
}
