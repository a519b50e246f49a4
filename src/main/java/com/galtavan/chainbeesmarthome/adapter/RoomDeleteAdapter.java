/*
 * Lists rooms with a delete control and one highlighted row. Tapping a row's control posts a
 * message through RoomDeleteClickListener, which reads the room via getRoom; removeRoom drops a
 * row by index and redraws. setSelection records which position getView marks as selected.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

public final class RoomDeleteAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-visible so RoomDeleteClickListener can post through it.
     */
    Handler handler;
    private ArrayList<Room> rooms;
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setSelection is called.
     */
    private int selection = -1;
    public RoomDeleteAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        
    }
    
    public void removeRoom(int position) {
        // The int overload removes by index and shifts later rooms down by one: removing index 1
        // of three rooms leaves the former index 2 at index 1.
        rooms.remove(position);
        notifyDataSetChanged();
    }
    
    /** Marks the tapped row; getView shows it as selected. */
    public void setSelection(int position) {
        // No redraw is requested here, so the highlight changes on screen only when rows are next
        // bound.
        selection = position;
    }

    public void setRooms(ArrayList<Room> newlist) {
        this.rooms = newlist;
        notifyDataSetChanged();
    }
        
    public Room getRoom(int position) {
        return rooms.get(position);
    }
    
    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return rooms == null || rooms.size() == 0 ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        RoomDeleteViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(2130903142, null);
            holder = new RoomDeleteViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomDeleteViewHolder) convertView.getTag();
        }
        
        // Set on every bind, since a recycled row keeps the selected state of the row it last
        // showed.
        convertView.setSelected(position == selection);
        holder.nameView.setText(getRoom(position).getName());
        // A new listener replaces the old one on each bind, so a recycled row's control reports
        // its current position.
        holder.actionView.setOnClickListener(new  RoomDeleteClickListener(this, position));
        return convertView;
    }
}
