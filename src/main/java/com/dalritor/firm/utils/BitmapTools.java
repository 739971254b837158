package com.dalritor.firm.utils;

import android.graphics.Bitmap;

import com.dalritor.firm.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片加载的显示配置
 */
public class BitmapTools {

	// 默认图片 1:1
	public static DisplayImageOptions options_default_11 = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_rh_img_load)
			.showImageOnFail(R.drawable.default_rh_img_load).showImageOnLoading(R.drawable.default_rh_img_load)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

	// 列表项图片 1:1
	public static DisplayImageOptions options_list_item_picture_11 = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_rh_img_load)
			.showImageOnFail(R.drawable.default_rh_img_load).showImageOnLoading(R.drawable.default_rh_img_load)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
}
