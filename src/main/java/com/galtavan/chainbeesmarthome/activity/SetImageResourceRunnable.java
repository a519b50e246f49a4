/*
 * Sets the scene editor's icon view to the drawable resource given at construction, packaged as a
 * Runnable so it can be posted to the UI thread.
 */
package com.galtavan.chainbeesmarthome.activity;

final class SetImageResourceRunnable implements Runnable {

    final EditSceneActivity activity;
    private final int drawableResId;

    SetImageResourceRunnable(EditSceneActivity activity, int resId) {
        this.activity = activity;
        this.drawableResId = resId;
    }

    @Override
    public final void run() {
        activity.iconView.setImageDrawable(
                activity.getResources().getDrawable(this.drawableResId));
    }
}
