/*
 * Runs the scene stored in the tapped view's tag through SmartHomeApi.executeScene. The reply goes
 * to SceneRunCallback, which reaches the fragment through this listener's handler.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.view.View;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Scene;

final class SceneItemClickListener implements
        android.view.View.OnClickListener {

    final SceneListHandler handler;

    SceneItemClickListener(SceneListHandler sceneListHandler) {
        handler = sceneListHandler;
    }

    @Override
    public final void onClick(View view) {
        Scene scene = (Scene) view.getTag();
        SmartHomeApi.executeScene(scene.getId(), new SceneRunCallback(this));
    }
}
