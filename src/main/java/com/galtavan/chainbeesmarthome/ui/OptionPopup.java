/*
 * A full-screen popup with three options. Each option's listener writes a label into the target
 * text view, tags it with 1, 2 or 3 and closes the popup. The listeners read targetView and
 * dismiss through this popup on every click.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

public final class OptionPopup extends BasePopupWindow {
	TextView optionOneView;
	TextView optionTwoView;
	TextView optionThreeView;
	TextView targetView;

	public OptionPopup(View contentView, TextView targetView) {
		// It fills the screen. Outside touches are then disabled, so only an
		// option closes the popup.
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.setOutsideTouchable(false);
		// targetView is kept on the popup because the three option listeners read it when clicked.
		this.targetView = targetView;
		// The layout must contain option_one_text, option_two_text and option_three_text; a
		// missing one makes findViewById return null and setOnClickListener throw.
		this.optionOneView = ((TextView) this.contentView
				.findViewById(R.id.option_one_text));
		this.optionTwoView = ((TextView) this.contentView
				.findViewById(R.id.option_two_text));
		this.optionThreeView = ((TextView) this.contentView
				.findViewById(R.id.option_three_text));
		this.optionOneView.setOnClickListener(new OptionOneClickListener(this));
		this.optionTwoView.setOnClickListener(new OptionTwoClickListener(this));
		this.optionThreeView
				.setOnClickListener(new OptionThreeClickListener(this));
	}
}
