/*
 * Maps clicks on four text views of a SwitchButtonTwo to its listener: textview1 and textview5
 * call onStop, and textview2 and textview6 call onStart. Clicks on other views, or clicks with no
 * listener set, do nothing, and no current state is checked first.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class SwitchButtonTwoClickListener implements View.OnClickListener {
	
	SwitchButtonTwoClickListener(SwitchButtonTwo switchButton) {
		owner = switchButton;
	}

	@Override
	public final void onClick(View v) {
			if (R.id.textview1 == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onStop();
				}
			} else if (R.id.textview2 == v.getId()) {
				if (owner.listener != null) {
					 owner.listener.onStart();
				}
			} else if (R.id.textview5 == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onStop();
				}
			} else if (R.id.textview6 == v.getId()) {
				if (owner.listener != null) {
					owner.listener.onStart();
				}
			} 
		
	}
	
	final SwitchButtonTwo owner;
}
