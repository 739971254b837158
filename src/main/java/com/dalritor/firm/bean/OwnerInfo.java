/*
 * Holds one owner or family account: ids, name, mobile, address, picture and house area.
 */
package com.dalritor.firm.bean;

public class OwnerInfo extends Base{
	public int owner_id;
	public String owner_name;
	public String owner_mobile;
	public int user_id;
	public int role_type;//0:业主，1：亲友账号
	public String owner_address;
	public String owner_head_pic;
	public String house_area;
}
