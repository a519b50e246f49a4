/*
 * Opens SceneDevActivity for the tapped row of AddDevicesActivity's list. It passes the adapter's
 * device at that position, a link value and the activity's scene.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AddDevicesItemClickListener implements AdapterView.OnItemClickListener {
    final AddDevicesActivity activity;

    // 构造函数
    AddDevicesItemClickListener(AddDevicesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 意图
        Intent intent = new Intent(this.activity, SceneDevActivity.class);
        // 设备
        intent.putExtra("dev", this.activity.adapter.getDevice(position));
        // link值为25时原样传入,其他的为0
        int link = this.activity.linkType;
        intent.putExtra("link", (link == 25) ? link : 0);
        // 使用场景
        intent.putExtra("scene", this.activity.scene);
        // Request code 12 is the value the activity's result handling has to match to receive what
        // SceneDevActivity returns.
        this.activity.startActivityForResult(intent, 12);
    }

}
