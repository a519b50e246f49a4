/*
 * Lists rooms by name. setRooms replaces the list and redraws, getRoom reads by position, and
 * getView rebinds recycled rows through a holder kept in each view's tag. Until setRooms is called
 * the adapter reports zero rows.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

public final class RoomAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Room> rooms;
    
    public RoomAdapter(Context context) {
        super();
        this.context = context;
    }
        
    public Room getRoom(int position) {
        // Requires a position inside the list; others throw from ArrayList.get.
        return rooms.get(position);
    }
    
    public void setRooms(ArrayList<Room> newlist) {
        // Keeps the caller's list by reference and notifies the list view.
        this.rooms = newlist;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return rooms == null || rooms.size() == 0 ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Holder is created with a newly inflated row and recovered from the tag of a recycled
        // one.
        RoomViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2130903131, null);
            holder = new RoomViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }
        
        // Rebound every time, since a recycled row still shows its previous room.
        holder.nameView.setText(getRoom(position).getName());        
        
        return convertView;
    }

}
