/*
 * Holds one advert image's path, URL and name as public strings; the constructor sets those three
 * and leaves advert_weight null.
 */
package com.dalritor.firm.bean;

/**
 * @display ClassName:
 * @tags广告图片相关的信息
 */
public class AdvertImgPath {
	public String advert_img_path;

	public String advert_img_url;

	public String advert_name;
	
	public String advert_weight;
	public AdvertImgPath(String advert_img_path, String advert_img_url, String advert_name) {
		super();
		this.advert_img_path = advert_img_path;
		this.advert_img_url = advert_img_url;
		this.advert_name = advert_name;
	}
	
	
}
