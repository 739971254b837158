/*
 * One order: strings for amounts, times, statuses and contact details, plus its dish items.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class OrderInfoList extends Base {

	public String order_water;
	public String courier_id;
	public String moneys;
	public String user_mobile;
	public String pay_status;
	public String end_time;
	public String create_time;
	public String express_name;
	public String user_name;
	public String delivery_status;
	public String user_address;
	public String express_mobile;
	/**
	 * DishInfo here resolves to the top-level DishInfo (name, copy), not the nested types in
	 * DishInfoBean or DishInfoListBean.
	 */
	public ArrayList<DishInfo> dishInfoList;

	/**
	 * Starts false on each new instance; no code in these files sets it.
	 */
	public boolean isChecked = false;
}
