/*
 * List adapter for Info messages whose list can be replaced, appended to or shrunk, and each
 * change makes the list redraw. getView inflates a row once and keeps its views in an
 * InfoViewHolder tag. It then fills the content and date from the entry at that position.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Info;

import java.util.ArrayList;

public final class InfoAdapter extends BaseAdapter {

	private ArrayList<Info> infos;
	
    /**
     * Bounds-checked lookup that returns null for a null list or a position outside 0 to size-1.
     * getView uses it to skip binding instead of throwing; getInfo does no such check.
     */
    private Info findInfo(int position){
        if(infos == null || position < 0 || position >= infos.size()){
            return null;
        }
        return infos.get(position);
    }
    
    public Info getInfo(int position){
        return infos.get(position);
    }
    
    /**
     * remove(Object) drops the first entry equal to info. A null list is ignored, with no redraw.
     */
    public void removeInfo(Info info){
    	if (infos != null){
    		infos.remove(info);
    		notifyDataSetChanged();
    	}
    }
    
    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show after the next
     * redraw.
     */
    public void setInfos(ArrayList<Info> infos){
        this.infos = infos;
        notifyDataSetChanged();
    }
    
    /**
     * Null or empty input returns without a redraw. Otherwise a missing list is created first and
     * the new items go after the current ones in order; for example, 3 existing plus 2 new gives
     * 5.
     */
    public void appendInfos(ArrayList<Info> infos){
        if(infos == null || infos.size() == 0){
            return;
        }
        
        if(this.infos == null){
            this.infos = new ArrayList<Info>();
        }
        
        for(Info info : infos){
            this.infos.add(info);
        }
        
        notifyDataSetChanged();
    }
    
	@Override
	public int getCount() {
		// A null list counts as empty.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_in_list,null);
            InfoViewHolder holder = new InfoViewHolder();
            //获取要设置的控件
            holder.icon = (ImageView) convertView.findViewById(R.id.info_icon);
            holder.content = (TextView) convertView.findViewById(R.id.info_content);
            holder.date = (TextView) convertView.findViewById(R.id.info_date);
            convertView.setTag(holder);

        }
        
        //设置控件数据
        Info info = findInfo(position);
        // A position with no entry returns the view unchanged, so a recycled row keeps whatever it
        // last showed.
        if(info != null){
            InfoViewHolder holder = (InfoViewHolder) convertView.getTag();
            String devTypeId = info.getDevTypeId();
			// equals is called on the literal, so a null devTypeId falls through to the generic
			// icon.
			if ("0E00010000000A03".equals(devTypeId)) {
				holder.icon.setBackgroundResource(R.drawable.smarthome_msg_notice_ico_switch);
			}
			else if ("0E00010000000003".equals(devTypeId)) {
				holder.icon.setBackgroundResource(R.drawable.smarthome_msg_notice_ico_socket);
			}
			else if ("0e00010000000006".equals(devTypeId)) {
				holder.icon.setBackgroundResource(R.drawable.smarthome_msg_notice_ico_light);
			}
			else {
				holder.icon.setBackgroundResource(R.drawable.smarthome_msg_notice_ico_all);
			}
			holder.icon.setVisibility(View.GONE);
            holder.content.setText(info.getContent());

            String timeFormat = info.getDateFormat();
            holder.date.setText(findInfo(position).getDate());            
        }
        
        //返回view
        return convertView;
	}
	

}
