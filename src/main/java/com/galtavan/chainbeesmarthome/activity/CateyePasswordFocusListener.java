/*
 * Mirrors a field's focus onto AddCateyeActivity's captureImage and hintText through setSelected.
 * Gaining focus selects both views and losing it clears both; the view v itself is not used.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class CateyePasswordFocusListener implements View.OnFocusChangeListener {

    final AddCateyeActivity activity;

    // 构造函数
    CateyePasswordFocusListener(AddCateyeActivity addCateyeActivity) {
        super();
        this.activity = addCateyeActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 根据焦点设置相应的状态
        this.activity.captureImage.setSelected(hasFocus);
        this.activity.hintText.setSelected(hasFocus);
    }
}
