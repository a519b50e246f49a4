/*
 * Builds a tile for one scene. It inflates its layout into itself, keeps the Scene as its tag and
 * shows the scene's name. It picks one of four icon drawables from the scene's icon url, and a
 * click goes to the listener passed in.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.model.Scene;

import java.util.ArrayList;

public final class SceneView extends LinearLayout {
	private ImageView iconView;
	private TextView nameView;
	private Context context;
	ArrayList<Integer> iconIds;
	private ArrayList<String> iconUrls;

	public SceneView(Context context, View.OnClickListener clickListener,
			Scene scene) {
		super(context);
		this.context = context;
		// The Scene is kept as the view's tag so a click listener can get it back from the tapped
		// view.
		setTag(scene);
		LayoutInflater.from(context).inflate(2130903125, this, true);
		this.iconView = ((ImageView) findViewById(2131362098));
		this.nameView = ((TextView) findViewById(2131361825));
		this.iconIds = new ArrayList<Integer>();
		this.iconIds.add(2130837748);
		this.iconIds.add(2130837749);
		this.iconIds.add(2130837750);
		this.iconIds.add(2130837751);
		this.iconUrls = new ArrayList<String>();
		this.iconUrls.add("sceneicon1");
		this.iconUrls.add("sceneicon2");
		this.iconUrls.add("sceneicon3");
		this.iconUrls.add("sceneicon4");
		// Only "sceneicon1" to "sceneicon4" match. substring(9) drops the nine-letter "sceneicon"
		// prefix, so "sceneicon3" gives 3 and picks iconIds index 2. Any other value, including
		// null, gets the first icon.
		if (this.iconUrls.contains((scene.getIcon_url()))) {
			Integer icon = Integer.valueOf(scene.getIcon_url().substring(9));
			this.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable((this.iconIds.get(icon.intValue() - 1))));
		} else {
			this.iconView
					.setBackgroundDrawable(context.getResources().getDrawable(
							(this.iconIds.get(0))));
		}
		this.nameView.setText(scene.getName());
		setOnClickListener(clickListener);

	}

}
