/*
 * Stand-in for the UMEye player SDK's client (it connects to a peephole camera's relay server, which
 * can't be had here).
 */
package com.Player.Core;

public class PlayerClient {
    private String host;
    private int port;

    public int PlayerClient_RTS_CreateClient(String host, int port) {
        this.host = host;
        this.port = port;
        return 1;
    }

    public int PlayerClient_RTS_DestroyClient() {
        host = null;
        return 0;
    }
}
