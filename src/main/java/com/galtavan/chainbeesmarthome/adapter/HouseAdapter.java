/*
 * Lists houses by name for a list view. The list is passed once to the constructor and held by
 * reference; getItem and getView read it by position. Row views are recycled through a holder kept
 * in each view's tag.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.model.House;

import java.util.ArrayList;

public final class HouseAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<House> houses;
    
    public HouseAdapter(Context context, ArrayList<House> houses) {
        super();
        this.context = context;
        this.houses = houses;
    }
        
    private House getHouse(int position) {
        // Assumes a valid position: an index outside the list throws from ArrayList.get.
        return houses.get(position);
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return houses == null || houses.size() == 0 ? 0 : houses.size();
    }

    @Override
    public Object getItem(int position) {
        return getHouse(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // A new row gets a new holder stored in its tag; a recycled row hands back the holder it
        // was given.
        HouseViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2130903155, null);
            holder = new HouseViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (HouseViewHolder) convertView.getTag();
        }
        
        // Set on every bind, since a recycled row still shows the previous house's name.
        holder.nameView.setText(getHouse(position).getName());        
        
        return convertView;
    }

}
