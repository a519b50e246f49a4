/*
 * PopupWindow created from a context and XML attributes; dismissal runs the normal PopupWindow
 * dismiss first and then clears anchorView.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
	private View anchorView;
	
	public MyPopupWindow(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		anchorView = null;
	}
}
