package com.dalritor.firm.bean;

/**
 * All values are strings. is_order holds text such as "1".
 */
public class InfomationType{

	/*
	 * "is_order":"1", "type_name":"家政服务", "type_code":"housekeeping"
	 */

	// 是否是定时单
	public String is_order;

	// 类型名称
	public String type_name;

	// 类型编码
	public String type_code;

}
