/*
 * Base activity that sends toast text to a handler as messages with what 1, and keeps a single
 * loading dialog that is created on first use and then shown and hidden on demand.
 */
package com.galtavan.xmcamera;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.ui.BaseActivity;

import java.util.Arrays;

public class ActivityChain extends BaseActivity {
    
	/**
	 * Created on the first showLoading call and reused after that; hideLoading does nothing until
	 * then.
	 */
	private LoadingDialog loadingDialog = null;
    Toast toast = null;

    private View overlayView = null;
    private Handler handler = new ChainHandler(this);


    /**
     * Searches arr linearly with equals through a list view of it; a null arr throws
     * NullPointerException.
     */
    public static boolean containsString(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }
	/**
	 * Resolves the string resource right away, then queues it the same way showToast does.
	 */
	public final void showMessageRes(int id) {
		String text = getString(id);
		Message msg = handler.obtainMessage(1,text);
		handler.sendMessage(msg);
	}
	
	@Override
	public final void showToast(String text) {
		Message msg = handler.obtainMessage(1,text);
		handler.sendMessage(msg);
	}
	public final void showLoading() {
		if ( null == loadingDialog ) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
	}
	public final void hideLoading() {
		if ( null != loadingDialog ) {
			loadingDialog.dismiss();
		}
	}



}
