/*
 * Opens EditSceneActivity for a tapped scene row, passing the adapter's Scene at that position as
 * the "scene" extra.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SceneItemClickListener implements AdapterView.OnItemClickListener {

    final MYAllSceneActivity activity;

    SceneItemClickListener(MYAllSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent editIntent = new Intent(activity, EditSceneActivity.class);
        // The list position is handed unchanged to getScene, so the rows must line up one-to-one
        // with the adapter's scenes.
        editIntent.putExtra("scene", activity.sceneAdapter.getScene(position));
        activity.startActivity(editIntent);
    }
}
