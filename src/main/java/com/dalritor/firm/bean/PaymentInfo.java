/*
 * Holds one fee record: its id, title, unit price and total, the billing period, and the house
 * area and owner it applies to.
 */
package com.dalritor.firm.bean;

public class PaymentInfo extends Base{
	public int expenses_id;
	public String expenses_title;
	public String price;
	public String total;
	public String create_date;
	public String start_time;
	public String end_time;
	public String house_area;
	public String owner_name;
}
