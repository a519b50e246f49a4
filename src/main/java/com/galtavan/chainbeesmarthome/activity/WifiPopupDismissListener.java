/*
 * Restores WifiSettingActivity's window alpha to 1.0, fully opaque, when the popup is dismissed.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class WifiPopupDismissListener implements PopupWindow.OnDismissListener {

    final WifiSettingActivity activity;

    // 构造函数
    WifiPopupDismissListener(WifiSettingActivity wifiSettingActivity) {
        super();
        this.activity = wifiSettingActivity;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0F;
        // The edited params only take effect once they are passed back through setAttributes.
        activity.getWindow().setAttributes(layoutParams);
    }
}
