/*
 * Two-state text button whose background is rect_switch_button_on or rect_switch_button_off
 * according to on; it also carries a free-form string value. Clicks go to a
 * SwitchButtonClickListener.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

public class SwitchButton extends TextView {
    /**
     * Public field: writing it directly skips updateBackground, so use setOn to keep the
     * background in step.
     */
    public boolean on;
    private String value;
    private Drawable offDrawable;
    private Drawable onDrawable;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SwitchButtonClickListener listener = new SwitchButtonClickListener(this);
        setOnClickListener(listener);
        // Both drawables are loaded once here and reused on every toggle.
        offDrawable = context.getResources().getDrawable(R.drawable.rect_switch_button_off);
        onDrawable = context.getResources().getDrawable(R.drawable.rect_switch_button_on);
    }

    final void updateBackground() {
        if (on) {
            setBackgroundDrawable(onDrawable);
        } else {
            setBackgroundDrawable(offDrawable);
        }
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setOn(boolean on) {
        this.on = on;
        updateBackground();
    }
}
