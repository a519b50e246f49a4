/*
 * Listener told of an event on a View, with a byte event type.
 */
package com.galtavan.chainbeesmarthome.callback;

import android.view.View;

public interface ViewEventListener {
     void onViewEvent(View clickView, byte eventType);
}
