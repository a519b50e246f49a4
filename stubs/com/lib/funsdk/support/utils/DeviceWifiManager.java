/* Stand-in for the XM camera SDK (FunSDK): the phone's Wi-Fi as the SDK sees it (a camera in AP mode is the gateway). */
package com.lib.funsdk.support.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class DeviceWifiManager {
    private final Context context;

    public DeviceWifiManager(Context context) {
        this.context = context;
    }

    /** The Wi-Fi DHCP gateway as dotted text, or "192.168.1.1" when there is none. */
    public String getGatewayIp() {
        WifiManager wifi = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp == null || dhcp.gateway == 0) {
            return "192.168.1.1";
        }
        int ip = dhcp.gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }
}
