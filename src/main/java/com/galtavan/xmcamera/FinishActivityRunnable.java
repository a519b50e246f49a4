/*
 * Finishes the WiFi config activity held by WifiConfigResultListener, which posts it through
 * runOnUiThread after a successful result.
 */
package com.galtavan.xmcamera;

final class FinishActivityRunnable implements Runnable{
    final WifiConfigResultListener owner;

    FinishActivityRunnable(WifiConfigResultListener wifiConfigResultListener) {
        owner = wifiConfigResultListener;
    }

    @Override
    public final void run() {
        owner.activity.finish();
    }
}
