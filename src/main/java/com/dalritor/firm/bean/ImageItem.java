/*
 * Parcelable image entry carrying a file path and a display URI. Local items come from a Uri,
 * which is resolved through MediaStore when it is a content Uri. Other items take a URL or path
 * string as is. Both fields are written to and read from a Parcel in the same order.
 */
package com.dalritor.firm.bean;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 图片项：imagePath为本地文件路径（网络图片为url），uriPath为带scheme的显示地址
 */
public class ImageItem implements Parcelable {
	private String imagePath;
	private String uriPath;

	/**
	 * 本地图片，uri为file://或content://
	 */
	public ImageItem(Context context, Uri uri) {
		if ("content".equals(uri.getScheme())) {
			imagePath = queryPath(context, uri);
		} else {
			imagePath = uri.getPath();
		}
		uriPath = imagePath != null ? "file://" + imagePath : uri.toString();
	}

	/**
	 * url为网络地址或本地路径
	 */
	public ImageItem(Context context, String url) {
		imagePath = url;
		uriPath = url != null && url.startsWith("/") ? "file://" + url : url;
	}

	protected ImageItem(Parcel in) {
		imagePath = in.readString();
		uriPath = in.readString();
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getUriPath() {
		return uriPath;
	}

	private static String queryPath(Context context, Uri uri) {
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
				null, null);
		// A null cursor or an empty result leaves the path null, and the caller then falls back to
		// the Uri string.
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imagePath);
		dest.writeString(uriPath);
	}

	public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
		@Override
		public ImageItem createFromParcel(Parcel in) {
			return new ImageItem(in);
		}

		@Override
		public ImageItem[] newArray(int size) {
			return new ImageItem[size];
		}
	};
}
