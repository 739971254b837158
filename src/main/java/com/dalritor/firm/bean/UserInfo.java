/*
 * Holds the logged-in user's profile. It has identity and contact fields, house details, up to
 * three affection_tel numbers, and the nested VallageProperty binding. It also holds the village
 * fields and five separate lists of AdvertImgPath entries.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class UserInfo {
	public int user_id;
	public String user_name;
	public String mobile;
	
	public String id_card;
	public String email;
	public String address;
	public String house_area;//建筑面积
	public String house;
	public String unit;//单元
	public String seat;
	public String genger;
	public int owner_id;
	public String registration_id;
	public String head_pic_path;
	public String affection_tel1;
	public String affection_tel2;
	public String affection_tel3;
	/**
	 * Nested object with its own int property_id and vallage_id, while the flat property_id and
	 * vallage_id further down are Strings.
	 */
	public VallageProperty  vallage_property;
	
	public String vallage_name;
	public String vallage_id;
	public String vallage_address;
	public String property_id;
	public String vallage_ec_mobile;
	public String login_device_type;
	public String owner_type;
	public String area_code;//计费区域
	/**
	 * Advertisement images are split by slot into separate lists rather than one list with a slot
	 * field.
	 */
	public List<AdvertImgPath> life_one_advert_img_path;//广告
	public List<AdvertImgPath> life_two_advert_img_path;//广告
	public List<AdvertImgPath> life_three_advert_img_path;//广告
	public List<AdvertImgPath> life_advert_img_path;
	public List<AdvertImgPath> property_advert_img_path;
	 
}
