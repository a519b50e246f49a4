/*
 * List adapter for Scene rows. Each row shows the scene name, its icon, and timer, linkage and
 * quick-run status icons, and the run button reports taps through SceneActionListener as Handler
 * messages. Scene icons are found by name through the parallel lists iconNames and iconIds, where
 * the name at index i maps to the drawable at index i.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Scene;

import java.util.ArrayList;

public final class SceneAdapter extends BaseAdapter {

	public SceneAdapter(Context context, Handler messageHandler) {
		this.context = context;
		handler = messageHandler;
		// Order matters. sceneicon1 must sit at index 0, because getView turns a name's numeric
		// suffix n into index n-1.
		iconIds = new ArrayList<Integer>();
		iconIds.add(Integer.valueOf(R.drawable.sceneicon1));
		iconIds.add(Integer.valueOf(R.drawable.sceneicon2));
		iconIds.add(Integer.valueOf(R.drawable.sceneicon3));
		iconIds.add(Integer.valueOf(R.drawable.sceneicon4));
		iconNames = new ArrayList<String>();
		iconNames.add("sceneicon1");
		iconNames.add("sceneicon2");
		iconNames.add("sceneicon3");
		iconNames.add("sceneicon4");
	}

	public final Scene getScene(int position) {
		return scenes.get(position);
	}

	public final void setScenes(ArrayList<Scene> sceneList) {
		scenes = sceneList;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (scenes == null || scenes.size() == 0)
			return 0;
		else
			return scenes.size();
	}

	@Override
	public final Object getItem(int position) {
		return getScene(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Rows are not reused. Each call inflates and looks up its views anew, so a row never
		// carries state from another scene.
		View row = LayoutInflater.from(context).inflate(
				R.layout.item_scene_in_list, null);
		ImageView linkageIcon = (ImageView) row.findViewById(R.id.linkage);
		ImageView timerIcon = (ImageView) row
				.findViewById(R.id.timer);
		ImageView rapidIcon = (ImageView) row.findViewById(R.id.rapid);
		// A flag shows its off image only when it is non-null and differs from "1". A null flag
		// shows the on image, the same as "1".
		if (getScene(position).getTimers() != null
				&& !getScene(position).getTimers().equals("1"))
			timerIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.timer_off));
		else
			timerIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.timer_on));
		if (getScene(position).getLink() != null
				&& !getScene(position).getLink().equals("1"))
			linkageIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.linkage_off));
		else
			linkageIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.linkage_on));
		// Same rule for quick run: a non-null value other than "1" shows home_fast_run; otherwise
		// the pressed image is shown.
		if (getScene(position).getRapid_scene() != null
				&& !getScene(position).getRapid_scene().equals("1"))
			rapidIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.home_fast_run));
		else
			rapidIcon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.home_fast_run_pres));
		
		SceneViewHolder holder = new SceneViewHolder(this, row);
		
		holder.nameView.setText(getScene(position).getName());
		// Only names found in iconNames get here, so the substring and parse cannot fail. For
		// example, "sceneicon3".substring(9) is "3", which gives index 2 and
		// R.drawable.sceneicon3. Any other name keeps the layout's default icon.
		if (iconNames.contains(getScene(position).getIcon_url())) {
			Integer iconNumber = Integer.valueOf(getScene(position).getIcon_url().substring(9));
			holder.iconView.setImageResource(iconIds.get(iconNumber.intValue() - 1).intValue());
		}
		// The listener captures this row's position, so a tap reports the scene bound here.
		holder.button.setOnClickListener(new SceneActionListener(this,position));
		return row;
	}

	private Context context;
	Handler handler;
	private ArrayList<Scene> scenes;
	private ArrayList<Integer> iconIds;
	private ArrayList<String> iconNames;

}
