/*
 * Click listener for a scene row's run button. It sends a message with what = 20 to the adapter's
 * handler, with the Scene as obj and its list position as arg1.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.os.Message;
import android.view.View;

final class SceneActionListener implements View.OnClickListener {
	SceneActionListener(SceneAdapter adapter, int position) {
		sceneAdapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Message message = new Message();
		message.what = 20;
		message.obj = sceneAdapter.getScene(position);
		message.arg1 = position;
		sceneAdapter.handler.sendMessage(message);
	}

	private final int position;
	private final SceneAdapter sceneAdapter;
}
