/*
 * Builds device rows for a list and turns taps into handler messages. setDevices replaces the
 * list; getView inflates a new row for each call, fills name, optional tag text and a model icon,
 * and attaches listeners that post to the handler. Tagged rows and plain rows use two listener
 * pairs, but both send what 6 for a row tap and what 7 for an action tap, with the row's item and
 * position.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.model.DeviceList;

import java.util.ArrayList;

public final class ManagedDeviceAdapter extends BaseAdapter {
    
    private ArrayList<DeviceList> devices;
    /**
     * Left package-visible so the click listener classes can post through it.
     */
    Handler handler;
    private Context context;
    
    public ManagedDeviceAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    /**
     * No bounds check: the position must lie inside the current list.
     */
    private DeviceList getDevice(int position) {
        return devices.get(position);
    }
    
    /**
     * Stores the list reference and redraws; listeners that fire later read from this list.
     */
    public void setDevices(ArrayList<DeviceList> newlist) {
        this.devices = newlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setDevices is first called, reads as no rows.
        return devices == null || devices.size() == 0 ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return getDevice(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The lint warning about skipping view recycling is suppressed because every call inflates a
     * fresh row and holder, ignoring convertView; a new row starts from the layout defaults, so no
     * state from another device carries over.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(2130903136, null);
        ManagedDeviceViewHolder holder = new ManagedDeviceViewHolder(this, convertView);

        // For a tagged entry the DeviceList's own name, trimmed, goes in the tag view, and the
        // wrapped device's name goes in the name view.
        if (getDevice(position).isTag()) {
        	holder.tagView.setText(getDevice(position).getName().trim());
        	holder.nameView.setText(getDevice(position).getDevice().getName());
        	
        	// The model is upper-cased before matching, so "0e0001000000000a" is matched as
        	// "0E0001000000000A"; a null model would throw here.
        	setModelIcon(getDevice(position).getDevice().getModel().toUpperCase(), holder.nameView);
        	
            // Listeners are attached anew on each call, binding the row's current position.
            holder.actionView.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(new DeviceItemClickListener(this, position));
            holder.actionView.setOnClickListener(new DeviceActionClickListener(this, position));
        } else {
            // Plain entries hide the tag view and show only the device name and model icon.
            holder.tagView.setVisibility(View.GONE);
            holder.nameView.setText(getDevice(position).getDevice().getName());
            
            setModelIcon(getDevice(position).getDevice().getModel().toUpperCase(), holder.nameView);
            convertView.setOnClickListener(new DeviceRowClickListener(this, position));
            holder.actionView.setOnClickListener(new DeviceRowActionClickListener(this, position));
        }
        
        return convertView;
    }

    // Puts the icon for the device model on the left of the text view.
    private void setModelIcon(String model, TextView iconTextView) {
        // String switch compares with equals; models not listed fall to default and leave the text
        // view without a left drawable.
        switch(model) {
            case "0E00010000000001":
            {
            	Drawable drawable = context.getResources().getDrawable(2130837554);
            	// The drawable is placed in the left slot at its intrinsic size, and the nulls
            	// leave the top, right and bottom slots empty.
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00020000000001":
            {
            	// This model shares the drawable used by the case above.
            	Drawable drawable = context.getResources().getDrawable(2130837554);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }            
                break;
            case "0E00010000000007":
            {
                Drawable drawable = context.getResources().getDrawable(2130837524);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00010000000008":
            {
                Drawable drawable = context.getResources().getDrawable(2130837790);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            // Listed models with no block set no icon, the same as the default branch.
            case "0E00010000000009":
                break;
            case "0E0001000000000A":
            {
                Drawable drawable = context.getResources().getDrawable(2130837679);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E0001000000000B":
            {
                Drawable drawable = context.getResources().getDrawable(2130837774);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E0001000000000C":
            {
                Drawable drawable = context.getResources().getDrawable(2130837767);
            	iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00010000000012":            	
                break;
            case "0E0001000000000E":
            {
                Drawable drawable = context.getResources().getDrawable(2130837760);
                iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00010000000A01":
            {
                Drawable drawable = context.getResources().getDrawable(2130837741);
                iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00010000000A02":
            {
                Drawable drawable = context.getResources().getDrawable(2130837540);
                iconTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
                break;
            case "0E00010000000A03":
                break;
            case "0e00010000000006":
                break;
            case "0E00010000000022":
                break;
            default:
                break;
        }
    }
}
