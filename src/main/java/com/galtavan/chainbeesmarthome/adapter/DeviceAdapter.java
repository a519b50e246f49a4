/*
 * List adapter for DeviceList entries. Each row shows the device name, an icon chosen by model
 * code, and a checkbox whose ticks are kept per position in a static map. setDevices replaces the
 * list and resets each position to unticked. getView restores a recycled row's box from the map
 * and writes changes back to it. getCheckedStates exposes the map without an adapter reference.
 */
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

public final class DeviceAdapter extends BaseAdapter {
	public DeviceAdapter(Context context, Handler messageHandler) {
		this.context = context;
		handler = messageHandler;
		// The map is static, so constructing a new adapter replaces the map that every instance
		// and getCheckedStates share, and earlier ticks are lost.
		checkedStates = new HashMap<Integer, Boolean>();
	}

	/**
	 * Returns the live map, not a copy, so changes made by a caller show in the rows on their next
	 * bind.
	 */
	public static HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	public final DeviceList getDevice(int position) {
		return devices.get(position);
	}

	/**
	 * Only keys 0 to size-1 are reset, and keys from a longer earlier list stay. For example,
	 * going from 5 devices to 3 resets keys 0 to 2 and leaves 3 and 4 as they were, so readers
	 * should stop at getCount().
	 */
	public final void setDevices(ArrayList<DeviceList> deviceList) {
		devices = deviceList;
		int j = 0;
		while (j < devices.size()) {
			checkedStates.put(Integer.valueOf(j), Boolean.valueOf(false));
			j++;
		}
		notifyDataSetChanged();
	}

	/**
	 * A null list, as before setDevices, counts as empty.
	 */
	public final int getCount() {
		if (devices == null || devices.size() == 0)
			return 0;
		else
			return devices.size();
	}

	@Override
	public final Object getItem(int position) {
		return getDevice(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	public final View getView(int position, View view, ViewGroup parent) {
		DeviceViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_device_in_list, null);
			holder = new DeviceViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (DeviceViewHolder) view.getTag();
		}
		
		holder.nameView.setText(getDevice(position).getDevice().getName());
		
		// The model is upper-cased before the switch, so the match does not depend on the case of
		// the stored model code.
		String model = getDevice(position)
				.getDevice().getModel().toUpperCase();
		
		// list icon by device model
		// A model without an icon leaves a reused row with none.
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// Listed models that set no drawable behave like default, so the row keeps the cleared
		// state and shows no icon. Case labels match whole strings only.
		switch (model) {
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
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico13), null,
					null, null);
			break;

		case "0E00010000000008": 
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico18), null,
					null, null);
			break;
			
		case "0E00010000000009":
			break;
		case "0E0001000000000A":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico1), null,
					null, null);

			break;

		case "0E0001000000000B":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico9), null,
					null, null);
			break;
		case "0E0001000000000C":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico5), null,
					null, null);
			break;
			
		case "0E0001000000000E":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico21), null,
					null, null);
			break;
			
		case "0E00010000000012":
			break;

		case "0E00010000000022":
			break;

		case "0E00010000000A01":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico19), null,
					null, null);
			break;
		case "0E00010000000A02":
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					context.getResources().getDrawable(
							R.drawable.smarthome_device_list_dev_ico20), null,
					null, null);
			break;
		}
		
		// Throws if the position has no entry, so setDevices must run before rows are bound.
		holder.checkBox.setOnCheckedChangeListener(null);
		// The old listener was detached just above, so this setChecked on a recycled row cannot
		// write its value into the previous row's position.
		holder.checkBox.setChecked(checkedStates.get(position).booleanValue());
		// A tick is kept by position, so AddDevicesActivity's OK finds the chosen devices.
		holder.checkBox.setOnCheckedChangeListener((box, checked) -> checkedStates.put(position, checked));
		return view;
	}

	private Context context;
	private Handler handler;
	private ArrayList<DeviceList> devices;
	/**
	 * Keyed by row position, not by device, so the ticks stay meaningful only while the list order
	 * is unchanged.
	 */
	private static HashMap<Integer, Boolean> checkedStates;

}
