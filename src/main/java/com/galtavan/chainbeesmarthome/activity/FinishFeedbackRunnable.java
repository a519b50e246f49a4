/*
 * Finishes the feedback activity held by its owning callback, which posts it to the UI thread
 * after success.
 */
package com.galtavan.chainbeesmarthome.activity;

final class FinishFeedbackRunnable implements Runnable {

    final FeedbackResultCallback owner;

    FinishFeedbackRunnable(FeedbackResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.finish();
    }
}
