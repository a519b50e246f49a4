/* Stand-in for the XM camera SDK (FunSDK): listener of the camera Wi-Fi quick config. */
package com.lib.funsdk.support;

import com.lib.funsdk.support.models.FunDevice;

public interface OnFunDeviceWiFiConfigListener {
    /** A camera joined the Wi-Fi given to startWiFiQuickConfig and reported itself. */
    void onDeviceWiFiConfigSetted(FunDevice funDevice);
}
