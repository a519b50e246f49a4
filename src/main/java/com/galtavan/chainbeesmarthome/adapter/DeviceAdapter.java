package com.galtavan.chainbeesmarthome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.DeviceList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists devices with a model icon and a checkbox whose states live in one static map shared by
 * every instance.
 */
public final class DeviceAdapter extends BaseAdapter {
	public DeviceAdapter(Context context, Handler handler2) {
		this.context = context;
		handler = handler2;
		// Each new adapter replaces the shared map, dropping the states an earlier instance held.
		checkedStates = new HashMap<Integer, Boolean>();
	}

	/**
	 * Static access lets other classes read the checked states by position without holding the
	 * adapter.
	 */
	public static HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	public final DeviceList getDevice(int i) {
		return devices.get(i);
	}

	public final void setDevices(ArrayList<DeviceList> arraylist) {
		devices = arraylist;
		// Every position starts unchecked; entries past the new size from a longer earlier list
		// stay in the map.
		int j = 0;
		while (j < devices.size()) {
			checkedStates.put(Integer.valueOf(j), Boolean.valueOf(false));
			j++;
		}
		notifyDataSetChanged();
	}

	public final int getCount() {
		// A null list counts as empty until setDevices is called.
		if (devices == null || devices.size() == 0)
			return 0;
		else
			return devices.size();
	}

	@Override
	public final Object getItem(int i) {
		return getDevice(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@SuppressLint("ViewHolder")
	public final View getView(int i, View view, ViewGroup viewgroup) {
		DeviceViewHolder deviceviewholder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_device_in_list, null);
			deviceviewholder = new DeviceViewHolder(this, view);
			view.setTag(deviceviewholder);
		} else {
			deviceviewholder = (DeviceViewHolder) view.getTag();
		}
		
		deviceviewholder.nameView.setText(getDevice(i).getDevice().getName());
		
		// The model is upper-cased before matching, so the lowercase case label below can never
		// match.
		String s = getDevice(i)
				.getDevice().getModel().toUpperCase();
		
		// list icon by device model
		// A model without an icon leaves a reused row with none.
		deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		switch (s) {
		default:
			break;

		case "0E00010000000A03":
			break;

		case "0E00010000000003":
			break;

		case "0e00010000000006":
			break;

		case "0E00010000000002":
			break;

		case "0E00010000000007":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico13), null,
					null, null);
			break;

		case "0E00010000000008": 
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico18), null,
					null, null);
			break;
			
		case "0E00010000000009":
			break;
		case "0E0001000000000A":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico1), null,
					null, null);

			break;

		case "0E0001000000000B":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico9), null,
					null, null);
			break;
		case "0E0001000000000C":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico5), null,
					null, null);
			break;
			
		case "0E0001000000000E":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico21), null,
					null, null);
			break;
			
		case "0E00010000000012":
			break;

		case "0E00010000000022":
			break;

		case "0E00010000000A01":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico19), null,
					null, null);
			break;
		case "0E00010000000A02":
			deviceviewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico20), null,
					null, null);
			break;
		}
		
		// Throws if position i has no entry, so setDevices must run before rows are bound.
		deviceviewholder.checkBox.setOnCheckedChangeListener(null);
		deviceviewholder.checkBox.setChecked(checkedStates.get(i).booleanValue());
		// A tick is kept by position, so AddDevicesActivity's OK finds the chosen devices.
		deviceviewholder.checkBox.setOnCheckedChangeListener((box, checked) -> checkedStates.put(i, checked));
		return view;
	}

	private Context context;
	private Handler handler;
	private ArrayList<DeviceList> devices;
	private static HashMap<Integer, Boolean> checkedStates;

}
