/**
 * Stand-in for the old Aliyun OSS SDK object handle, which no registry serves: an upload copies
 * the file on a background thread to <storage root>/<bucket>/<objectKey> and reports the result
 * to the callback on the main thread.
 */
package com.alibaba.sdk.android.oss.storage;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the file named by setUploadFilePath (which rejects a path that is not an existing file
 * and ignores contentType) on a new thread to storage root/bucket/objectKey, with leading slashes
 * dropped from the key, then posts onSuccess or onFailure to the main looper; onProgress is never
 * called.
 */
public class OSSFile {

	private final OSSBucket bucket;
	private final String objectKey;
	private String uploadFilePath;

	public OSSFile(OSSBucket bucket, String objectKey) {
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
		if (path == null || !new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		uploadFilePath = path;
	}

	public void uploadInBackground(final SaveCallback callback) {
		final String source = uploadFilePath;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					copy(new File(source), target());
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(objectKey);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(objectKey, new OSSException("upload of " + objectKey + " failed", e));
						}
					});
				}
			}
		}, "oss-upload").start();
	}

	private File target() {
		String key = objectKey;
		while (key.startsWith("/")) {
			key = key.substring(1);
		}
		return new File(new File(OSSServiceProvider.getStorageRoot(), bucket.getBucketName()), key);
	}

	private static void copy(File from, File to) throws IOException {
		File dir = to.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
