/*
 * Reports a click on the left or right button of a TwoSwitchButton to its ViewEventListener with
 * operateValues[0] or [1]. A click on the value already held in state, or with no listener set, is
 * dropped; setPort must set operateValues before any click.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class TwoSwitchButtonClickListener implements View.OnClickListener {
	TwoSwitchButtonClickListener(TwoSwitchButton button){
		owner = button;
	}

	@Override
	public final void onClick(View v) {
			if (v.getId() == R.id.ibutton_left) {
				if (owner.state != owner.operateValues[0]) {
					if (owner.listener != null) {
						owner.listener.onViewEvent(owner, owner.operateValues[0]);
					}
				}
			} else if (v.getId() == R.id.ibutton_right) {
				if (owner.state != owner.operateValues[1]) {
					if (owner.listener != null) {
						 owner.listener.onViewEvent(owner, owner.operateValues[1]);
					}
				}
			} 
	}
	
	final TwoSwitchButton owner;
}
