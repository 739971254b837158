/*
 * Prepares destinations for image capture and cropping. It can make a file in the shared Pictures
 * directory, or insert a MediaStore row whose content Uri then receives the image data.
 * cropImageUri is a static slot that other code sets and reads; nothing here assigns it.
 */
package com.dalritor.firm.utils;

import java.io.File;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public class ImageUtil {
	// 裁剪后图片的Uri
	public static Uri cropImageUri;

	/**
	 * 在公共图片目录下创建文件（拍照输出用）
	 */
	public static File createFile(String fileName) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName);
	}

	/**
	 * 在媒体库中插入一条图片记录，返回其content Uri（裁剪输出用）
	 */
	public static Uri createImagePathUri(Activity activity) {
		// The display name comes from the current millisecond time, and DATE_TAKEN reads the clock
		// again. ContentResolver.insert returns null if the provider refuses the row.
		String name = System.currentTimeMillis() + ".jpg";
		ContentValues values = new ContentValues(3);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
