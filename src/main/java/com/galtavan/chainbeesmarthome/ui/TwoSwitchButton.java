package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.model.Port;

/**
 * Two-option switch. Button labels come from the port's operate value names, and taps are reported
 * through ViewEventListener.
 */
public class TwoSwitchButton extends LinearLayout {
		
	public TwoSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		View view = inflate(context, R.layout.twoswitch_button, null);
		buttonLeft = (TextView) view.findViewById(R.id.ibutton_left);
		buttonRight = (TextView) view.findViewById(R.id.ibutton_right);
		TwoSwitchButtonClickListener tswClickListener = new TwoSwitchButtonClickListener(this);
		buttonLeft.setOnClickListener(tswClickListener);
		buttonRight.setOnClickListener(tswClickListener);
		this.addView(view);
	}
	
	//get the port
	public final Port getPort() {
		return port;
	}
	
	private TextView buttonLeft;	
	private TextView buttonRight;
	ViewEventListener listener;
	//currently selected operate value
	byte state = -97;
	
	//values of the port to operate
	byte[] operateValues;
	
	/**
	 * Redraws only when the value changes. The initial -97 makes the first call draw, unless the
	 * value is -97. A value equal to operateValues[0], which the left button sends, selects the
	 * left-hand drawable; any other value selects the right-hand one.
	 */
	public final void setState(byte value) {
		if (state != value) {
			if (value != operateValues[0]) {
				state = value;
				buttonRight.setTextColor(getResources().getColor(R.color.button_text_white));
				buttonRight.setBackgroundResource(R.drawable.twoswitch_btn_right_selected);
				buttonLeft.setTextColor(getResources().getColor(R.color.text_gray_main));
				buttonLeft.setBackgroundDrawable(null);
			} else {
				state = value;
				buttonLeft.setTextColor(getResources().getColor(R.color.button_text_white));
				buttonLeft.setBackgroundResource(R.drawable.twoswitch_btn_left_selected);
				buttonRight.setTextColor(getResources().getColor(R.color.text_gray_main));
				buttonRight.setBackgroundDrawable(null);
			}
		}
	}
    
    public final void setListener(ViewEventListener listener) {
		this.listener = listener;
	}

	/**
	 * operateValues must be assigned before setState, because setState compares against
	 * operateValues[0]. The port needs at least two operate value names.
	 */
	public final void setPort(Port port) {
		this.port = port;
		operateValues = port.getOperateValues();
		
	    buttonLeft.setText(port.getOperateValueNames()[0]);    
	    buttonRight.setText(port.getOperateValueNames()[1]);
	    	    
		if (port.available()) {
			buttonLeft.setEnabled(true);
			buttonRight.setEnabled(true);
			setState(port.valueToByte());
		} else {
			// An unavailable port gets flat gray backgrounds and disabled buttons instead of a
			// selection highlight.
			// The state is forgotten so that a later available port redraws its value.
			state = -97;
			int gray = getResources().getColor(R.color.text_gray_light);  
			int grayText = getResources().getColor(R.color.text_gray_main);	
			buttonLeft.setBackgroundColor(gray);
			buttonRight.setBackgroundColor(gray);
			buttonLeft.setTextColor(grayText);
			buttonRight.setTextColor(grayText);
			buttonLeft.setEnabled(false);
			buttonRight.setEnabled(false);
		} 		  
	}
	
	private Port port;
    
}
