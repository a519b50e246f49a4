/*
 * Creates the native player client for the given host and port off the calling thread, then
 * notifies the controller's handler with what=1.
 */
package com.galtavan.chainbeesmarthome.player;

/**
 * 创建Player客户端线程
 */
final class CreateClientThread extends Thread {

    /* 所属控制器*/
    final PlayerController controller;

    private final String port;
    private final String host;

    CreateClientThread(PlayerController controller, String port, String host) {
        this.controller = controller;
        this.port = port;
        this.host = host;
    }

    public final void run() {
        // A non-numeric port throws NumberFormatException here, ending the thread before any
        // message is sent.
        int clientPort = Integer.parseInt(port);
        // A return of 0 triggers exactly one retry, and the retry's result is not checked.
        if (controller.client.PlayerClient_RTS_CreateClient(host, clientPort) == 0) {
            controller.client.PlayerClient_RTS_CreateClient(host, clientPort);
        }
        if (controller.handler != null) {
            controller.handler.sendEmptyMessage(1);
        }
    }

}
