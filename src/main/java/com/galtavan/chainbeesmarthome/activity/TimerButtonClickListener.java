/*
 * Handles the delete-timer dialog in TimerTaskActivity. The cancel button only dismisses the
 * dialog. The OK button shows a progress message, asks SmartHomeApi.deleteLabel to delete the
 * bound model with a DeleteTimerCallback, and dismisses the dialog. Other view ids do nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.LableModel;

/**
 * Handles the cancel and OK buttons of the delete-timer dialog by checking the clicked view's id.
 */
final class TimerButtonClickListener implements View.OnClickListener {

    final TimerTaskActivity activity;

    private final LableModel model;

    // 构造函数
    TimerButtonClickListener(TimerTaskActivity activity, LableModel labelModel) {
        super();
        this.activity = activity;
        this.model = labelModel;
    }

    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.cancel_btn){
            TimerTaskActivity.dismissDialog(this.activity);
        }else if(view.getId() == R.id.ok_btn){
            //显示进度对话框
            this.activity.showProgress(this.activity.getString(R.string.delete_timer));
            //删除定时器
            SmartHomeApi.deleteLabel(model, new DeleteTimerCallback(this.activity));
            // The dialog closes as soon as deleteLabel returns, not when the reply arrives;
            // DeleteTimerCallback hides the progress message later.
            TimerTaskActivity.dismissDialog(this.activity);
        }
    }
}
