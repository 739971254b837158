/*
 * Holds large and small picture paths and supports both Java serialization and Android Parcel
 * transfer. writeToParcel writes max then min, and the private Parcel constructor, called through
 * CREATOR, reads them back in that same order.
 */
package com.dalritor.firm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * @tags 实现Parcelable接口：帮助我们把对象序列化。Parcelable和Serializable作用是相同的，都是用来进行序列化的。
 *       不同的是，通常来讲，我们都用Serializable来对对象进行持久化，即存储到SDCard上，或用来进行网络传播。
 *       而Parcelable则主要应用于内存中的对象序列化。
 */
public class PicturePath implements Parcelable, Serializable {

	private static final long serialVersionUID = -8602271247921555626L;

	public String max_pic_path;

	public String min_pic_path;

	public PicturePath() {
	}

	public PicturePath(String max_pic_path, String min_pic_path) {
		this.max_pic_path = max_pic_path;
		this.min_pic_path = min_pic_path;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the fields are plain strings with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Write order must match the reads in the Parcel constructor; swapping either side would
		// swap the two paths.
		out.writeString(max_pic_path);
		out.writeString(min_pic_path);
	}

	public static final Parcelable.Creator<PicturePath> CREATOR = new Parcelable.Creator<PicturePath>() {

		@Override
		public PicturePath createFromParcel(Parcel source) {
			return new PicturePath(source);
		}

		@Override
		public PicturePath[] newArray(int size) {
			return new PicturePath[size];
		}
	};

	/**
	 * Reads in write order; Parcel string handling carries nulls, so null paths come back as null.
	 */
	private PicturePath(Parcel in) {
		max_pic_path = in.readString();
		min_pic_path = in.readString();
	}
}
