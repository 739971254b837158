/*
 * Same fields as BusUser but an unrelated type, so converting needs a field-by-field copy; user_id
 * is an int defaulting to 0, and every other field is a String defaulting to null.
 */
package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:作业员（一句话描述）
 * @tags
 */
public class BusUserInfo extends Base {

	public int user_id;
	public String firm_id;
	public String firm_name;
	public String business_type;				  //业务类型
	public String is_operation;				    //可否接单
	public String firm_salestime;
	public String firm_address;					//店铺地址
	public String photo_max_path;               //大头像地址
	public String areacode;					//店铺所属地区code
	public String photo_min_path;					  //小头像地址
	public String firm_profile;								  //店铺简介
	public String is_storekeeper;
}
