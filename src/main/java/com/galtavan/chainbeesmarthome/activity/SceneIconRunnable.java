/*
 * Sets AddSceneActivity's iconView to the drawable with the given resource id. Wrapping the call
 * in a Runnable lets it be posted to the UI thread, where view changes have to run.
 */
package com.galtavan.chainbeesmarthome.activity;

final class SceneIconRunnable implements Runnable {
    final AddSceneActivity activity;
    private final int resId;

    SceneIconRunnable(AddSceneActivity addSceneActivity, int drawableId) {
        super();
        this.activity = addSceneActivity;
        this.resId = drawableId;
    }

    @Override
    public final void run() {
        this.activity.iconView.setImageDrawable(this.activity.getResources().getDrawable(this.resId));
    }
}
