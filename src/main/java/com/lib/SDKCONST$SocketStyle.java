package com.lib;

/**
 * 连接方式
 */
public class SDKCONST$SocketStyle {

    /**
     * Styles are numbered from zero with no gaps.
     */
    public static final int TCPSOCKET = 0;
    public static final int UDPSOCKET = 1;
    public static final int NATSOCKET = 2;
    public static final int ACTIVESOCKET = 3;
    public static final int PLUGLANSOCKET = 4;
    public static final int PLUGOUTERSOCKET = 5;
    /**
     * SOCKET_NR is the count of styles, six here, and is not itself a valid style.
     */
    public static final int SOCKET_NR = 6;

    /** 所属的 SDKCONST 实例 */
    final SDKCONST sdkconst;

    public SDKCONST$SocketStyle(SDKCONST sdkconst) {
        this.sdkconst = sdkconst;
    }
}
