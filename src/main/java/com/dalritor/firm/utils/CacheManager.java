/*
 * Saves Serializable objects as files inside a data_cache folder under the application's cache
 * directory, with each file named by its key, using Java object serialization. Every public method
 * goes through getCacheDir, which creates the folder when needed. The methods report failure by
 * returning false or null after printing the stack trace, and never throw.
 */
package com.dalritor.firm.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.dalritor.firm.application.CustomApplication;

/**
 * 数据缓存，对象以文件形式保存在缓存目录的data_cache下，文件名为key
 */
public class CacheManager {
	private static final String CACHE_DIR = "data_cache";

	/**
	 * Resolves against the static CustomApplication.context, so that context must be set before
	 * any cache call.
	 */
	private static File getCacheDir() {
		File dir = new File(CustomApplication.context.getCacheDir(), CACHE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 保存对象
	 */
	public static boolean saveObject(Serializable ser, String key) {
		ObjectOutputStream oos = null;
		try {
			// Opening a FileOutputStream on an existing key replaces that file's earlier contents.
			oos = new ObjectOutputStream(new FileOutputStream(new File(getCacheDir(), key)));
			oos.writeObject(ser);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close(oos);
		}
	}

	/**
	 * 读取对象，没有缓存或读取失败时返回null
	 */
	public static Serializable readObject(String key) {
		// A missing key returns null here, before any stream is opened or any exception is logged.
		if (!isExistDataCache(key))
			return null;
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(new File(getCacheDir(), key)));
			// An unreadable stream, a missing class or a failed cast all land in the catch block
			// and return null.
			return (Serializable) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(ois);
		}
	}

	/**
	 * 判断缓存是否存在
	 */
	public static boolean isExistDataCache(String key) {
		return new File(getCacheDir(), key).exists();
	}

	/**
	 * 删除全部缓存文件
	 */
	public static void deleteCacheFile() {
		// Only files directly inside the folder are deleted; listFiles returns null when the
		// folder cannot be listed.
		File[] files = getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/**
	 * The argument is null when the stream constructor threw before assignment, so the null check
	 * keeps the finally blocks from failing.
	 */
	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
