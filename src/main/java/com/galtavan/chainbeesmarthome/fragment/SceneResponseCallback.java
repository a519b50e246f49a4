/*
 * Turns the scene-list reply for the current house into a Scene list and sends it to the
 * fragment's sceneHandler as message 10, with the list in obj. A code other than "0" shows the
 * scene_loaderror text, and a result code other than 9999 shows the raw data. Parse errors only
 * print a stack trace.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Scene;

import java.util.ArrayList;

import org.json.JSONObject;

final class SceneResponseCallback implements ResultCallback {
	final FristFragment fragment;

	SceneResponseCallback(FristFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(HttpResult result) {
		// Runs first, so the indicator from loadScenes goes away whatever happens below.
		fragment.dismissLoading();
		
		if (result.resultCode == 9999) {
			try {
				JSONObject jsonObject = new JSONObject(result.data.toString());
				if(jsonObject.getString("code")!=null&&jsonObject.getString("code").equals("0")){
					ArrayList<Scene> scenes = (ArrayList<Scene>)JSON.parseArray(jsonObject.getJSONArray("scenes").toString(), Scene.class);
					fragment.sceneHandler.sendMessage(fragment.sceneHandler.obtainMessage(10,scenes));
				}else{
					fragment.sendMessage(fragment.getString(R.string.scene_loaderror));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			fragment.sendMessage(result.data.toString());
		}
	}
}
