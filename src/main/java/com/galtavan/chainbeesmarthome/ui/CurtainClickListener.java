/*
 * Turns clicks on the curtain view's left, middle and right buttons into a call to its IntCallback
 * with operateValues[0], [1] or [2]. A click is dropped when the view's state already equals that
 * value or no callback is set, and setPort must have filled operateValues first.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class CurtainClickListener implements View.OnClickListener {	
	 CurtainClickListener(ThreeSwitchButtonCurtain curtain){
		owner = curtain;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.three_ibutton_left) {
			if (owner.state != owner.operateValues[0]) {
				if (owner.curtainListener != null) {
					owner.curtainListener.onIndex(owner.operateValues[0]);
				}
			}
		} else if (v.getId() == R.id.three_ibutton_middle) {
			if (owner.state != owner.operateValues[1]) {
				if (owner.curtainListener != null) {
					owner.curtainListener.onIndex(owner.operateValues[1]);
				}
			}
		} else if (v.getId() == R.id.three_ibutton_right) {
			if (owner.state != owner.operateValues[2]) {
				if (owner.curtainListener != null) {
					owner.curtainListener.onIndex(owner.operateValues[2]);
				}
			}
		} 
	}
	
	final ThreeSwitchButtonCurtain owner;
}
