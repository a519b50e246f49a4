/*
 * Public static, non-final connection settings (host, TCP, HTTP and UDP ports, region code, user
 * name) that any code may read or reassign.
 */
package com.galtavan.chainbeesmarthome.config;

public final class ServerConfig {
	public static String serverHost = "app.umeye.cn";
	public static int tcpPort = 7000;
	public static int httpPort = 8300;
	public static int udpPort = 8822;
	public static String regionCode = "01";
	public static String username = "admin";
}
