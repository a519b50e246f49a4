/*
 * Single-method callback that receives one int value named index.
 */
package com.galtavan.chainbeesmarthome.callback;

public interface IntCallback {

     void onIndex(int index);
}
