/*
 * Callback with one no-argument method, onDone, to report completion.
 */
package com.galtavan.chainbeesmarthome.callback;

public interface VoidCallback {

     void onDone();
}
