/*
 * Mirrors a field's focus in AddCateyeActivity onto previewImage and titleText with setSelected.
 * Both views show as selected only while that field holds focus.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class CateyeIdFocusListener implements View.OnFocusChangeListener {

    final AddCateyeActivity activity;

    // 构造函数
    CateyeIdFocusListener(AddCateyeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // 根据焦点设置选中状态
        activity.previewImage.setSelected(hasFocus);
        activity.titleText.setSelected(hasFocus);
    }
}
