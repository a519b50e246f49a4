/*
 * Opens a tapped file from the explorer list in an external viewer: the adapter maps the row
 * position to a File, and an ACTION_VIEW intent carrying a file Uri is started.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener {

    final FileExplorer explorer;

    FileItemClickListener(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File selectedFile = explorer.adapter.getFile(position);
        // If the adapter returns null for the position, the tap is ignored.
        if (selectedFile != null) {
            Intent mediaIntent = new Intent();
            mediaIntent.addCategory("android.intent.category.DEFAULT");
            mediaIntent.setAction(Intent.ACTION_VIEW);
            mediaIntent.setDataAndType(Uri.fromFile(selectedFile),
                    explorer.explorerType == 2 ? "video/*" : "image/*");
            explorer.startActivity(mediaIntent);
        }
    }
}
