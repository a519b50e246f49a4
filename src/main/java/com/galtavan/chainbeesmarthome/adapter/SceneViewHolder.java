/*
 * Looks up the name label, run button and icon view of one freshly inflated scene row.
 * SceneAdapter builds one in each getView call and fills it right away.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

final class SceneViewHolder {
	public SceneViewHolder(SceneAdapter sceneAdapter, View view) {
		adapter = sceneAdapter;
		nameView = (TextView) view.findViewById(R.id.scene_name);
		button = (ImageView) view.findViewById(R.id.exec_scene_button);
		iconView = (ImageView) view.findViewById(R.id.scene_icon);
	}

	ImageView button;
	TextView nameView;
	final SceneAdapter adapter;
	ImageView iconView;
}
