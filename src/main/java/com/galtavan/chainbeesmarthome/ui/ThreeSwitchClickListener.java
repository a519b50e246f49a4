/*
 * Passes clicks on three_textview1, 2 or 3 of a ThreeSwitchButton to
 * ThreeSwitchButton.dispatchSwitch with operateValues[0], [1] or [2]. Clicks are ignored until
 * operateValues is set, and no current-state check is made here.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class ThreeSwitchClickListener implements View.OnClickListener {
	 ThreeSwitchClickListener(ThreeSwitchButton switchButton){
		owner = switchButton;
	}

	@Override
	public final void onClick(View v) {
		if (owner.operateValues != null) {
			if (v.getId() == R.id.three_textview1) {
				ThreeSwitchButton.dispatchSwitch(owner, owner.operateValues[0]);
			} else if (v.getId() == R.id.three_textview2) {
				ThreeSwitchButton.dispatchSwitch(owner, owner.operateValues[1]);
			} else if (v.getId() == R.id.three_textview3) {
				ThreeSwitchButton.dispatchSwitch(owner, owner.operateValues[2]);
			} 
		}
	}
	
	final ThreeSwitchButton owner;
}
