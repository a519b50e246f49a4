/*
 * Opens AlarmDetilActivity for a tapped alert row, passing that row's Info as the "info" extra.
 * The list position is lowered by one before the lookup, so row 1 reads alarmAdapter entry 0.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galtavan.chainbeesmarthome.activity.AlarmDetilActivity;

final class MessageAlarmItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MessageFragment fragment;

    MessageAlarmItemClickListener(MessageFragment messageFragment) {
        fragment = messageFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AlarmDetilActivity.class);
        intent.putExtra("info", fragment.alarmAdapter.getInfo(position - 1));
        fragment.startActivity(intent);
    }
}
