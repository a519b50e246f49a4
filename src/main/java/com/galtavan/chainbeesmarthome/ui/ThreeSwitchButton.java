/*
 * Vertical three-option selector built from ui_three_switch_button. Its three buttons all report
 * to one ThreeSwitchClickListener, and dispatchSwitch passes a chosen byte to the
 * ViewEventListener only when it differs from selectedValue.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.ViewEventListener;

public class ThreeSwitchButton extends LinearLayout {
    ViewEventListener listener;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    byte[] operateValues;
    /**
     * Unlike the int field in FourSwitchButton this one is a byte, starting at (byte) 0x9F;
     * dispatchSwitch widens both sides to int before comparing.
     */
    byte selectedValue = (byte) 0x9F;

    public ThreeSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(context, R.layout.ui_three_switch_button, null);
        addView(view);
        button1 = (TextView) view.findViewById(R.id.three_textview1);
        button2 = (TextView) view.findViewById(R.id.three_textview2);
        button3 = (TextView) view.findViewById(R.id.three_textview3);
        ThreeSwitchClickListener listener = new ThreeSwitchClickListener(this);
        button1.setOnClickListener(listener);
        button2.setOnClickListener(listener);
        button3.setOnClickListener(listener);
    }

    // 点击了与当前不同的值时通知监听器
    static void dispatchSwitch(ThreeSwitchButton button, byte value) {
        // Repeating the current value, or having no listener set, sends nothing.
        if (button.selectedValue != value && button.listener != null) {
            button.listener.onViewEvent(button, value);
        }
    }
}
