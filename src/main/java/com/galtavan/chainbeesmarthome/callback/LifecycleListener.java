/*
 * Listener interface with two no-argument hooks, onStart and onStop.
 */
package com.galtavan.chainbeesmarthome.callback;

public interface LifecycleListener {

     void onStart();

     void onStop();
}
