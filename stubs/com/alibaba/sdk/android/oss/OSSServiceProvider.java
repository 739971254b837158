/**
 * Stand-in for the old Aliyun OSS SDK entry point, which no registry serves: hands out the one
 * OSSService, which stores uploads in a local folder: the system property "oss.root", or else
 * java.io.tmpdir + "/oss".
 */
package com.alibaba.sdk.android.oss;

import java.io.File;

public class OSSServiceProvider {

	private static final OSSService SERVICE = new OSSService();

	private OSSServiceProvider() {
	}

	public static OSSService getService() {
		return SERVICE;
	}

	public static File getStorageRoot() {
		String root = System.getProperty("oss.root");
		if (root != null && root.length() > 0) {
			return new File(root);
		}
		return new File(System.getProperty("java.io.tmpdir"), "oss");
	}
}
