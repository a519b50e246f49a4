/*
 * Layout of two off/on button pairs taken from ui_switch_button_two and labelled off, on, off, on.
 * One SwitchButtonTwoClickListener receives the taps from all four buttons.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.LifecycleListener;

public class SwitchButtonTwo extends LinearLayout {
    LifecycleListener listener;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;

    public SwitchButtonTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(context, R.layout.ui_switch_button_two, null);
        addView(view);
        button1 = (TextView) view.findViewById(R.id.textview1);
        button2 = (TextView) view.findViewById(R.id.textview2);
        // button3 and button4 come from the ids textview5 and textview6, not textview3 and
        // textview4.
        button3 = (TextView) view.findViewById(R.id.textview5);
        button4 = (TextView) view.findViewById(R.id.textview6);

        button1.setText(context.getString(R.string.button_off));
        button2.setText(context.getString(R.string.button_on));
        button3.setText(context.getString(R.string.button_off));
        button4.setText(context.getString(R.string.button_on));

        // The order of registration does not matter; the shared listener must tell the buttons
        // apart by the clicked view.
        SwitchButtonTwoClickListener listener = new SwitchButtonTwoClickListener(this);
        button3.setOnClickListener(listener);
        button4.setOnClickListener(listener);
        button1.setOnClickListener(listener);
        button2.setOnClickListener(listener);
    }
}
