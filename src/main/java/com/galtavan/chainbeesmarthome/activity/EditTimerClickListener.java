package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;

/**
 * Passes the bound LableModel to toggleTimerStatus when the timer item is clicked.
 */
final class EditTimerClickListener implements View.OnClickListener {

    final TimerTaskActivity activity;

    private final LableModel model;

    // 构造函数
    EditTimerClickListener(TimerTaskActivity activity, LableModel timerModel) {
        super();
        this.activity = activity;
        this.model = timerModel;
    }

    @Override
    public final void onClick(View view) {
        TimerTaskActivity.toggleTimerStatus(this.activity, this.model);
    }
}
