/*
 * Shows a list of drawable resource ids as image rows. setIcons replaces the list and redraws;
 * until it is called the adapter reports no rows. getView reuses recycled rows through a holder
 * kept in each view's tag and loads each row's drawable from the context's resources.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class IconAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> icons;
    
    public IconAdapter(Context context) {
        super();
        this.context = context;
    }
        
    public Integer getIcon(int position) {
        // Requires a position inside the list; a position out of range throws from ArrayList.get.
        return icons.get(position);
    }
    
    public void setIcons(ArrayList<Integer> newlist) {
        // Keeps the caller's list by reference and triggers a fresh pass of getCount and getView.
        this.icons = newlist;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list, before setIcons is first called, counts as zero rows.
        return icons == null || icons.size() == 0 ? 0 : icons.size();
    }

    @Override
    public Object getItem(int position) {
        return getIcon(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        IconViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2130903128, null);
            holder = new IconViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
        
        // Each list entry is used as a drawable resource id and loaded on every bind, so a
        // recycled row always shows the current icon.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(
                icons.get(position)));       
        
        return convertView;
    }

}
