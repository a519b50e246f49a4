/*
 * A three-button curtain control bound to a Port. setPort copies the port's operate values. When
 * the port is available, it enables the buttons and draws the port's current value through
 * setState; otherwise resetButtons greys the control out. CurtainClickListener reads state,
 * operateValues and curtainListener to decide whether a click reports a new value, so setPort must
 * run before any click arrives.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.IntCallback;
import com.galtavan.chainbeesmarthome.model.Port;

public class ThreeSwitchButtonCurtain extends LinearLayout {
	
	public ThreeSwitchButtonCurtain(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflated without a parent and then added below, so the layout's root becomes a child of
		// this vertical layout.
		View view = inflate(context, R.layout.threeswitch_curtain_button, null);
		buttonLeft = (TextView) view.findViewById(R.id.three_ibutton_left);
		buttonMiddle = (TextView) view.findViewById(R.id.three_ibutton_middle);
		buttonRight = (TextView) view.findViewById(R.id.three_ibutton_right);
		CurtainClickListener clickListener = new CurtainClickListener(this);
		buttonLeft.setOnClickListener(clickListener);
		buttonMiddle.setOnClickListener(clickListener);
		buttonRight.setOnClickListener(clickListener);
		this.addView(view);
	}

	/**
	 * Shows the default drawable on all three buttons and disables them; state keeps its last
	 * value.
	 */
	public final void resetButtons() {
		buttonRight.setBackgroundResource(R.drawable.curtain_right_stop_default);
		buttonMiddle.setBackgroundResource(R.drawable.curtain_middle_default);
		buttonLeft.setBackgroundResource(R.drawable.curtain_left_default);
		buttonLeft.setEnabled(false);
		buttonMiddle.setEnabled(false);
		buttonRight.setEnabled(false);
	}
	
    /**
     * Values 1, 2 and 3 press the left, middle and right drawables; any other value leaves the
     * drawables as they are but is still stored. For example, setState(2) shows
     * curtain_middle_open_down and stores 2, so a later middle click is dropped when
     * operateValues[1] is 2.
     */
    public final void setState(int newState) {
		if (newState == 1) {
			buttonRight.setBackgroundResource(R.drawable.curtain_right_stop_default);
			buttonMiddle.setBackgroundResource(R.drawable.curtain_middle_default);
			buttonLeft.setBackgroundResource(R.drawable.curtain_left_open_down);
		} else if (newState == 2) {
			buttonRight.setBackgroundResource(R.drawable.curtain_right_stop_default);
			buttonMiddle.setBackgroundResource(R.drawable.curtain_middle_open_down);
			buttonLeft.setBackgroundResource(R.drawable.curtain_left_default);
		} else if (newState == 3) {
			buttonRight.setBackgroundResource(R.drawable.curtain_right_stop_down);
			buttonMiddle.setBackgroundResource(R.drawable.curtain_middle_default);
			buttonLeft.setBackgroundResource(R.drawable.curtain_left_default);
		}	
		// The int is narrowed to byte, so only values from -128 to 127 are stored unchanged.
		state = (byte) newState;
	}

    public String portNumber = "101";
    public String leftValue = "1";
    public String middleValue = "2";
	public String rightValue = "3";
	
    private Port port;
    byte[] operateValues;
    IntCallback curtainListener;
	/**
	 * Starting at -99 lets the first click report any operate value other than -99.
	 */
	byte state = -99;
	
	private TextView buttonLeft;
	private TextView buttonMiddle;
	private TextView buttonRight;
    
    public final void setListener(IntCallback listener) {
		this.curtainListener = listener;
	}

	public final void setPort(Port port) {
		this.port = port;
		operateValues = port.getOperateValues();
		if(port.available()) {
			buttonLeft.setEnabled(true);
			buttonMiddle.setEnabled(true);
			buttonRight.setEnabled(true);
			setState(port.valueToByte());
		} else { 
			resetButtons();
		}
	}
}
