package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class SwitchButtonTwoClickListener implements View.OnClickListener {
	
	SwitchButtonTwoClickListener(SwitchButtonTwo switchButton) {
		owner = switchButton;
	}

	@Override
	public final void onClick(View v) {
			// The normal and gray button ids map to the same left and right callbacks. Taps are
			// dropped when no listener is set.
			if (R.id.ibutton_left == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onLeftClick();
				}
			} else if (R.id.ibutton_right == v.getId()) {
				if (owner.listener != null) {
					 owner.listener.onRightClick();
				}
			} else if (R.id.gray_ibutton_left == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onLeftClick();
				}
			} else if (R.id.gray_ibutton_right == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onRightClick();
				}
			} 
		
	}
	
	final SwitchButtonTwo owner;
}
