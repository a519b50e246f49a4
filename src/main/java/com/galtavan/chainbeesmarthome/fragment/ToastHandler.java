/*
 * For message 201, shows a short toast with obj's text using the application context; a null obj
 * or any other message is ignored.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
	final BaseFragment fragment;
	ToastHandler(BaseFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 201:
			if (msg.obj != null)
				Toast.makeText(fragment.getActivity().getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
