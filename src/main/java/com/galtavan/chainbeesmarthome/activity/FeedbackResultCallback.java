/*
 * Handles the feedback submission reply after hiding progress: result code 9999 toasts the
 * feedback string and finishes the screen through FinishFeedbackRunnable, and any other code
 * toasts the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

final class FeedbackResultCallback implements ResultCallback {

    final FeedbackActivity activity;

    FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();

        if (result.resultCode == 9999) {
            activity.showToast(activity.getString(R.string.feedback));
            // runOnUiThread runs the finish at once if this is already the UI thread, and
            // otherwise queues it there.
            activity.runOnUiThread(new FinishFeedbackRunnable(this));
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
