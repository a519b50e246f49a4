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

/**
 * Lists scenes with timer, linkage and quick-run status icons and a run button.
 */
public final class SceneAdapter extends BaseAdapter {

	public SceneAdapter(Context context, Handler handler2) {
		this.context = context;
		handler = handler2;
		iconIds = new ArrayList<Integer>();
		// The icon ids and the names at the same index must line up: "sceneicon3" maps to the
		// third drawable.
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

	public final Scene getScene(int i) {
		return scenes.get(i);
	}

	public final void setScenes(ArrayList<Scene> arraylist) {
		scenes = arraylist;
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
	public final Object getItem(int i) {
		return getScene(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@SuppressLint({ "ViewHolder", "ViewHolder" })
	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A new row is inflated on every call and convertView is never reused.
		View view1 = LayoutInflater.from(context).inflate(
				R.layout.item_scene_in_list, null);
		ImageView imageview = (ImageView) view1.findViewById(R.id.linkage);
		ImageView imageview1 = (ImageView) view1
				.findViewById(R.id.timer);
		ImageView imageview2 = (ImageView) view1.findViewById(R.id.rapid);
		// A null flag shows the "on" icon, as does "1"; any other value shows "off".
		if (getScene(i).getTimers() != null
				&& !getScene(i).getTimers().equals("1"))
			imageview1.setImageDrawable(context.getResources().getDrawable(
					R.drawable.timer_off));
		else
			imageview1.setImageDrawable(context.getResources().getDrawable(
					R.drawable.timer_on));
		if (getScene(i).getLink() != null
				&& !getScene(i).getLink().equals("1"))
			imageview.setImageDrawable(context.getResources().getDrawable(
					R.drawable.linkage_off));
		else
			imageview.setImageDrawable(context.getResources().getDrawable(
					R.drawable.linkage_on));
		if (getScene(i).getRapid_scene() != null
				&& !getScene(i).getRapid_scene().equals("1"))
			imageview2.setImageDrawable(context.getResources().getDrawable(
					R.drawable.home_fast_run));
		else
			imageview2.setImageDrawable(context.getResources().getDrawable(
					R.drawable.home_fast_run_pres));
		
		SceneViewHolder sceneviewholder = new SceneViewHolder(this, view1);
		
		sceneviewholder.nameView.setText(getScene(i).getName());
		// Only the known names are parsed, so substring(9) always leaves a number: "sceneicon4"
		// gives 4 and index 3. Unknown names keep the layout's default icon.
		if (iconNames.contains(getScene(i).getIcon_url())) {
			Integer integer = Integer.valueOf(getScene(i).getIcon_url().substring(9));
			sceneviewholder.iconView.setImageResource(((Integer) iconIds.get(integer.intValue() - 1)).intValue());
		}
		// A fresh listener per row carries its current position.
		sceneviewholder.button.setOnClickListener(new SceneActionListener(this,i));
		return view1;
	}

	private Context context;
	Handler handler;
	private ArrayList<Scene> scenes;
	private ArrayList<Integer> iconIds;
	private ArrayList<String> iconNames;

}
