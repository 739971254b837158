/*
 * Builds the server endpoint URLs as constants from one base, which the system property
 * firm.server can replace when the class loads.
 */
package com.dalritor.firm.net;

/**
 * 服务器接口地址。系统属性"firm.server"可把服务器改指到别处(如本机 http://127.0.0.1:12000)。
 */
public class CommonURL {

	public static final String SERVER = System.getProperty("firm.server", "http://203.0.113.10:12000")
			+ "//bussiness/api";

	public static final String updatePassword = SERVER + "/updatePassword";

	public static final String getSaveResponseInfo = SERVER + "/getSaveResponseInfo";
}
