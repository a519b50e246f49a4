/*
 * Two-button on/off selector: the top button reads off and the bottom one on. setState highlights
 * one of them and stores the state as "1" or "0", which isOn reads back. Taps go to a shared
 * SwitchButtonOneClickListener.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.LifecycleListener;

public class SwitchButtonOne extends LinearLayout {
    LifecycleListener listener;
    private TextView onButton;
    private TextView offButton;
    /**
     * Null until the first setState, so isOn reports false and the first setState always repaints.
     */
    private String currentState;
    private String code = "101";

    public SwitchButtonOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(context, R.layout.ui_switch_button_one, null);
        addView(view);
        offButton = (TextView) view.findViewById(R.id.textview1);
        onButton = (TextView) view.findViewById(R.id.textview2);
        offButton.setText(context.getString(R.string.button_off));
        onButton.setText(context.getString(R.string.button_on));
        SwitchButtonOneClickListener listener = new SwitchButtonOneClickListener(this);
        offButton.setOnClickListener(listener);
        onButton.setOnClickListener(listener);
    }

    /**
     * These literals are the stored states; setState compares them with ==, which works because a
     * string literal is always the same interned object.
     */
    public static String getOnValue() {
        return "1";
    }

    public static String getOffValue() {
        return "0";
    }

    public final void setListener(LifecycleListener l) {
        listener = l;
    }

    public final void setState(boolean on) {
        String state = on ? getOnValue() : getOffValue();
        // Setting the current state again returns here before any repaint.
        if (currentState == state) {
            return;
        }
        currentState = state;
        // For on, the bottom button gets button_foreground_opposite text and rect_bottom_selected,
        // and the off button loses its background; off mirrors this with rect_top_selected on the
        // top button.
        if (currentState == getOnValue()) {
            currentState = state;
            onButton.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
            onButton.setBackgroundResource(R.drawable.rect_bottom_selected);
            offButton.setTextColor(getResources().getColor(R.color.button_foreground));
            offButton.setBackgroundDrawable(null);
        } else if (currentState == getOffValue()) {
            currentState = state;
            offButton.setTextColor(getResources().getColor(R.color.button_foreground_opposite));
            offButton.setBackgroundResource(R.drawable.rect_top_selected);
            onButton.setTextColor(getResources().getColor(R.color.button_foreground));
            onButton.setBackgroundDrawable(null);
        }
    }

    public final boolean isOn() {
        // Calling equals on the literal handles a null state, so a widget whose state was never
        // set reads as off.
        return "1".equals(currentState);
    }
}
