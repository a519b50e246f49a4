/*
 * Shows information entries as rows of text plus a picture loaded over the network. setInfos
 * replaces the list, addInfos appends to it and removeInfo drops one entry, each followed by a
 * redraw. getView reads entries through getInfo, reuses recycled rows through a holder tag, and
 * gives every image view the shared handler as its callback target.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.ui.NetImageView;

import java.util.ArrayList;

public final class PlatformInfoAdapter extends BaseAdapter {

    private ArrayList<Info> infos;
    /**
     * Handed to each row's NetImageView when that row is first inflated.
     */
    private Handler handler;
    private View.OnClickListener clickListener;
    
    public PlatformInfoAdapter(Handler handler, View.OnClickListener clickListener) {
        super();
        this.handler = handler;
        this.clickListener = clickListener;
    }
    
    /**
     * Bounds-checked: with four entries, positions 0 to 3 return an entry, and 4, -1 or a null
     * list return null.
     */
    public Info getInfo(int position) {
        return infos != null && position >= 0 && position < infos.size() ? 
                infos.get(position) : null;
    }
    
    public void removeInfo(Info info) {
        if (infos != null) {
            // Removes the first entry equal to the argument; the list still redraws when nothing
            // matched.
            infos.remove(info);
            notifyDataSetChanged();
        }
    }
    
    public void setInfos(ArrayList<Info> newlist) {
        this.infos = newlist;
        notifyDataSetChanged();
    }
    
    public void addInfos(ArrayList<Info> newlist) {
        // An empty or null batch returns early and skips the redraw.
        if (newlist == null || newlist.size() == 0) return;
        // When a list already exists, entries are added to it in place, so a list passed to
        // setInfos grows as well: ten entries plus a batch of five leaves fifteen.
        if (infos == null) infos = new ArrayList<Info>();
        for (Info info : newlist) {
            infos.add(info);
        }
        
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Null list means zero rows.
        return infos == null ? 0 : this.infos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(2130903140, null);
            PlatformInfoViewHolder holder = new PlatformInfoViewHolder();
            holder.iconView = (NetImageView) convertView.findViewById(R.id.image);
            // The callback handler is set once per inflated view; recycled rows keep it.
            holder.iconView.setCallbackHandler(handler);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        }
        
        Info info = getInfo(position);
        // Rows with no entry at their position skip binding.
        if (info != null) {
            PlatformInfoViewHolder holder = (PlatformInfoViewHolder) convertView.getTag();
            holder.contentText.setText(info.getContent());
            
            String picLink = info.getPicLink();
            String url = "http://media.example:8822";
            // The entry's picture path is appended to a fixed base address, and the image view
            // loads the combined address.
            url += picLink;
            holder.iconView.loadUrl(url);
        }
        
        return convertView;
    }

    /**
     * Keeps a row's image and text views so rebinding needs no lookups.
     */
    private final class PlatformInfoViewHolder {
        NetImageView iconView;
        TextView contentText;
    }
}
