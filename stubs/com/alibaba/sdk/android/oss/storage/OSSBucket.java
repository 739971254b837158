/** Stand-in for the old Aliyun OSS SDK bucket handle, which no registry serves: just the bucket name. */
package com.alibaba.sdk.android.oss.storage;

public class OSSBucket {

	private final String name;

	public OSSBucket(String name) {
		this.name = name;
	}

	public String getBucketName() {
		return name;
	}
}
