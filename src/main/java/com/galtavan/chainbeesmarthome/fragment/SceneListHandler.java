/*
 * Runs FristFragment's scene and family work on the handler's thread, chosen by message.what.
 * Message 10 rebuilds the scene strip from a list of Scene objects, 11 loads families, 12 shows
 * the add-family dialog and 14 loads scenes. Any other value does nothing.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.SceneView;

import java.util.ArrayList;

final class SceneListHandler extends Handler {

    final FristFragment fragment;

    SceneListHandler(FristFragment fristFragment) {
        fragment = fristFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 10:
                if (message.obj != null) {
                    ArrayList scenes = (ArrayList) message.obj;
                    // The views are looked up in the activity on each message and stored on the
                    // fragment before use.
                    fragment.rootView = fragment.getActivity().findViewById(0x7f0a0037);
                    fragment.contentLayout = (LinearLayout) fragment.getActivity().findViewById(0x7f0a0118);
                    // Old scene views are removed first, so a repeated 10 message replaces the
                    // strip instead of adding to it.
                    fragment.contentLayout.removeAllViews();
                    if (scenes.size() != 0 && scenes != null) {
                        fragment.rootView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < scenes.size(); i++) {
                            SceneView sceneView = new SceneView(fragment.getActivity(), new SceneItemClickListener(this), (Scene) scenes.get(i));
                            fragment.contentLayout.addView(sceneView);
                        }

                        break;
                    }
                    // This line is reached only for an empty list, which hides the whole scene
                    // area. A null list skips this block and leaves the views as they were.
                    fragment.rootView.setVisibility(View.GONE);
                }
                break;
            case 11:
                fragment.loadFamilies();
                break;

            case 12:
                fragment.showAddFamilyDialog();
                break;

            case 14:
                fragment.loadScenes();
                break;
        }
    }
}
