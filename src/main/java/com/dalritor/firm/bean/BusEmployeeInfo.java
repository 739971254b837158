package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:配送员（一句话描述）
 * @tags
 */
public class BusEmployeeInfo extends Base {
	/**
	 * All fields are strings, including age and status codes, so compare codes as text, for
	 * example "1".
	 */
	public String id;
	public String name;                   //业务员姓名（用户名）
	public String mobile;                 //业务员手机号
	public String certificates;           //证件
	/**
	 * post
	 * 0：持有者
	 * 1：雇员
	 */
	public String post;					  //职务
	public String gender;				  //性别
	public String c_firm_id;			  //店铺编号
	public String age;					  //年龄
	public String create_time;                  //创建时间
	public String courier_is_operation; //1"配送中"，0"下班"
	public String courier_is_login; //登录状态，0"未登录"，1已登录"

}
