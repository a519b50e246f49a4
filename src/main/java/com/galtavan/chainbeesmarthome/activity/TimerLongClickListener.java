/*
 * Long-pressing a timer view asks TimerTaskActivity to confirm deleting the LableModel kept in
 * that view's tag. It returns true to mark the press as consumed.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;

final class TimerLongClickListener implements View.OnLongClickListener {

    final TimerTaskActivity activity;

    // 构造函数
    TimerLongClickListener(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // 显示确认删除对话框
        this.activity.showConfirmDialog((LableModel)view.getTag());
        return true;
    }
}
