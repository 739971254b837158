/*
 * Summary of one order, with the customer's name and address, the time it was created, its serial
 * number and payment status.
 */
package com.dalritor.firm.bean;

public class EmsOrderInfo extends Base{
	public String user_name;
	public String s_user_id;
	public String address;
	public String create_time;
	public String order_water;
	public String pay_status;

}
