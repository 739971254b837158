/** Stand-in for the old Aliyun OSS SDK exception, which no registry serves: reports a failed upload. */
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

	public OSSException(String message, Throwable cause) {
		super(message, cause);
	}
}
