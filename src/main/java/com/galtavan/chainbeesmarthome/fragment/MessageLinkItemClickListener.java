/*
 * Opens a tapped platform message's link in WebActivity. The Info is looked up in platformAdapter
 * at position - 1, so row 1 reads entry 0. Entries whose link is empty do nothing.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galtavan.chainbeesmarthome.activity.WebActivity;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class MessageLinkItemClickListener implements AdapterView.OnItemClickListener {

    final MessageFragment fragment;

    MessageLinkItemClickListener(MessageFragment messageFragment) {
        fragment = messageFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Info info = fragment.platformAdapter.getInfo(position - 1);
        if (!StringUtils.isEmpty(info.getLink())) {
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            // The title extra is an int resource id, not text, so the receiving screen has to read
            // it as an int.
            intent.putExtra("title", 0x7f0c00b1);
            intent.putExtra("url", info.getLink());
            fragment.startActivity(intent);
        }
    }
}
