/*
 * ListView that, while expandable is true, measures its height against a very large AT_MOST limit,
 * so it grows to fit every row instead of scrolling them.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NestingListView extends ListView {
    public boolean expandable = true;

    public NestingListView(Context context) {
        super(context);
    }

    public NestingListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NestingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expandable) {
            // MeasureSpec keeps the mode in the top two bits, so the size must fit in the
            // remaining 30; shifting right by 2 gives the largest size that fits.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
