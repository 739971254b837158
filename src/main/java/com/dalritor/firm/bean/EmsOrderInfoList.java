package com.dalritor.firm.bean;

/**
 * Holds paired fields: name and user_name, mobile and user_mobile, address and user_address. Each
 * is set separately.
 */
public class EmsOrderInfoList extends Base{

//id: 保养维修订单ID
	public String  id;

//	c_logistics_info_id: 物流公司ID
	public  String    c_logistics_info_id;

//	c_firm_id:  客户ID
	public  String    c_firm_id;

//	vallage_property_info_id:  物业公司ID
	public  String    s_vallage_property_info_id;

	/**
	 * User id stored as a string.
	 */
	public String s_user_id;

//	name:  客户名
	public String name;

	public  String    user_name;

//	mobile: 所属用户手机号
	public  String   mobile;

	public   String    user_mobile;

	public String user_address;

//	create_time: 创建时间
	public  String     create_time;

//	order_water: 订单流水号
	public String    order_water;

//	charge:  费用
	public  String     charge;

//	pay_status:  支付状态
	public  String      pay_status;

//	delivery_status:  状态 （预约中）（上门中）（上下轨中）（待缴费）（缴费成功）
	public  String        delivery_status;

//	end_time:  完成时间
	public  String    end_time;

	public String address;

}
