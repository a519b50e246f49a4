package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen scene icon to the caller and closes the picker.
 */
final class IconPickListener implements
		android.widget.AdapterView.OnItemClickListener {
	IconPickListener(CheckScenIconActivity checkscenIconactivity) {

		this.activity = checkscenIconactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Intent intent = new Intent();
		// Position i must be valid in both iconNames and the adapter, since the name and the icon
		// are read by the same index.
		intent.putExtra("icon_url", activity.iconNames.get(i));
		intent.putExtra("icon", activity.iconAdapter.getIcon(i));
		// The caller tells this pick apart from other results by result code 13.
		activity.setResult(13, intent);
		activity.finish();
	}

	final CheckScenIconActivity activity;
}
