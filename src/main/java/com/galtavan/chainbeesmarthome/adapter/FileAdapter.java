/*
 * Shows an array of files as list rows with name and last-modified time. setFiles swaps in the
 * array and asks the list to redraw, and getView reads each row through getFile. Each inflated row
 * carries a holder in its tag, so a recycled row is rebound without searching its views again.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileAdapter extends BaseAdapter {

    private int type;
    private File[] files;
    
    public FileAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Bounds-checked lookup: with three files, positions 0 to 2 return a file, while 3, -1 or a
     * null array return null.
     */
    public File getFile(int position) {
        return files != null && position >= 0 && position < files.length ? 
                files[position] : null;
    }
    
    /**
     * Holds the given array itself rather than a copy, and notifyDataSetChanged makes the list
     * call getCount and getView again.
     */
    public void setFiles(File[] newfiles) {
        this.files = newfiles;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // No array yet means an empty list rather than an error.
        return files != null ? files.length : 0;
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
        
        // A row is inflated and its holder built only when no recycled view is offered; a recycled
        // view already carries its holder as its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(2130903132, null); 
            FileViewHolder holder = new FileViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.image);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        }
        
        File file = getFile(position);
        if (file != null) {
            FileViewHolder holder = (FileViewHolder) convertView.getTag();
            holder.nameText.setText(file.getName());
            
            long lastModified = file.lastModified();
            // File.lastModified returns 0 when the file is missing or cannot be read, so that case
            // shows a fixed string resource instead of a date.
            if (lastModified > 0) {
                String dateStr = "";
                SimpleDateFormat sdf;
                // "HH" is the 24-hour clock, so 14:05 shows as "14:05". A formatter is built on
                // every call.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", 
                        Locale.getDefault());
                Date modifiedDate = new Date(lastModified);
                dateStr = sdf.format(modifiedDate);
                holder.dateText.setText(dateStr);
            } else {
                holder.dateText.setText(2131493083);
            }
        }
        
        return convertView;
    }

    private final class FileViewHolder {
        ImageView iconView;
        TextView nameText;
        TextView dateText;
    }
}
