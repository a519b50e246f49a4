/*
 * Finishes the capture activity when the bound view is clicked; the listener keeps no state
 * besides that activity reference.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

final class CaptureCloseClickListener implements View.OnClickListener {

    final MipcaActivityCapture activity;

    CaptureCloseClickListener(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
