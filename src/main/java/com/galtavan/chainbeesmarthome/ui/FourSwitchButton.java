/*
 * Vertical four-option selector for a Port. setPort reads the port's four operate values and names
 * and labels the buttons. It then either enables them and highlights the one matching the port's
 * current byte through setSelectedValue, or paints all four as disabled. Taps go to a shared
 * FourSwitchClickListener, and dispatchSwitch passes a chosen byte to the ViewEventListener only
 * when it differs from selectedValue; dispatchSwitch does not repaint anything.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.model.Port;

public class FourSwitchButton extends LinearLayout {
	ViewEventListener listener;
	private TextView button1;
	private TextView button2;
	private TextView button3;
	private TextView button4;
	/**
	 * Set by setPort; setSelectedValue reads indexes 0 to 3, so setPort must come first and the
	 * port must supply at least four values.
	 */
	byte[] operateValues;
	/**
	 * The cast makes the start value -97 as an int, which equals an operate value of (byte) 0x9F
	 * once that is widened; a value equal to none of the operate values highlights nothing.
	 */
	public int selectedValue = (byte) 0x9F;
	public String label1 = "1";
	public String label2 = "2";
	public String label3 = "3";
	public String label4 = "4";

	private Port port;

	public FourSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		View view = inflate(context, R.layout.ui_four_switch_button, null);
		button1 = (TextView) view.findViewById(R.id.textview1);
		button2 = (TextView) view.findViewById(R.id.textview2);
		button3 = (TextView) view.findViewById(R.id.textview3);
		button4 = (TextView) view.findViewById(R.id.textview4);
		FourSwitchClickListener listener = new FourSwitchClickListener(this);
		button1.setOnClickListener(listener);
		button2.setOnClickListener(listener);
		button3.setOnClickListener(listener);
		button4.setOnClickListener(listener);
		addView(view);
	}

	// 点击了与当前不同的值时通知监听器
	static void dispatchSwitch(FourSwitchButton button, byte value) {
		// Both sides widen to int before the comparison; repeating the current value, or having no
		// listener, sends nothing.
		if (button.selectedValue != value && button.listener != null) {
			button.listener.onViewEvent(button, value);
		}
	}

	public final void setSelectedValue(int value) {
		// An equal value returns before any repaint, so repainting the same value needs
		// selectedValue reset first, as setPort does for an unavailable port.
		if (selectedValue == value) {
			return;
		}
		// Each branch paints all four buttons. The chosen one gets no background and
		// button_foreground text; the others get button_foreground_opposite text and a top, middle
		// or bottom selected shape according to their position.
		if (value == operateValues[0]) {
			selectedValue = value;
			button2.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button2.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button3.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button3.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button4.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button4.setBackgroundResource(R.drawable.rect_bottom_selected);
			button1.setTextColor(getResources().getColor(R.color.button_foreground));
			button1.setBackgroundDrawable(null);
		} else if (value == operateValues[1]) {
			selectedValue = value;
			button1.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button1.setBackgroundResource(R.drawable.rect_top_selected);
			button3.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button3.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button4.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button4.setBackgroundResource(R.drawable.rect_bottom_selected);
			button2.setTextColor(getResources().getColor(R.color.button_foreground));
			button2.setBackgroundDrawable(null);
		} else if (value == operateValues[2]) {
			selectedValue = value;
			button1.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button1.setBackgroundResource(R.drawable.rect_top_selected);
			button2.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button2.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button4.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button4.setBackgroundResource(R.drawable.rect_bottom_selected);
			button3.setTextColor(getResources().getColor(R.color.button_foreground));
			button3.setBackgroundDrawable(null);
		} else if (value == operateValues[3]) {
			selectedValue = value;
			button1.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button1.setBackgroundResource(R.drawable.rect_top_selected);
			button2.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button2.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button3.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
			button3.setBackgroundResource(R.drawable.rect_mid_bottom_selected);
			button4.setTextColor(getResources().getColor(R.color.button_foreground));
			button4.setBackgroundDrawable(null);
		}
	}

	public final void setListener(ViewEventListener l) {
		listener = l;
	}

	public final void setPort(Port port) {
		this.port = port;
		this.operateValues = port.getOperateValues();
		// The names array must hold at least four entries, one for each button.
		button1.setText(port.getOperateValueNames()[0]);
		button2.setText(port.getOperateValueNames()[1]);
		button3.setText(port.getOperateValueNames()[2]);
		button4.setText(port.getOperateValueNames()[3]);
		if (port.available()) {
			button1.setEnabled(true);
			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			// Must come after operateValues is assigned above, because the comparison reads the
			// new port's values.
			setSelectedValue(port.valueToByte());
		} else {
			// The selection is forgotten so that a later available port redraws its value.
			selectedValue = (byte) 0x9F;
			// All four buttons get a flat disabled colour and button_foreground text, replacing
			// any selected shapes; every setSelectedValue branch repaints all four, so a port that
			// becomes available later restores them.
			int disabledColor = getResources().getColor(R.color.button_disabled_background);
			int disabledFontColor = getResources().getColor(R.color.button_foreground);
			button1.setBackgroundColor(disabledColor);
			button2.setBackgroundColor(disabledColor);
			button3.setBackgroundColor(disabledColor);
			button4.setBackgroundColor(disabledColor);
			button1.setTextColor(disabledFontColor);
			button2.setTextColor(disabledFontColor);
			button3.setTextColor(disabledFontColor);
			button4.setTextColor(disabledFontColor);
			button1.setEnabled(false);
			button2.setEnabled(false);
			button3.setEnabled(false);
			button4.setEnabled(false);
		}
	}
}
