/*
 * Opens the delete-confirmation dialog for the LableModel stored as the long-pressed view's tag.
 * It returns true so Android treats the long press as handled.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.LableModel;

final class TimerItemLongClickListener2 implements View.OnLongClickListener {

    final TimerTaskActivity activity;

    // 构造函数
    TimerItemLongClickListener2(TimerTaskActivity activity) {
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
