/*
 * Lists Day records (order reference, money, creation time) for a start/end period, with a status
 * string.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

/**
 * @display ClassName:
 * @tags查询收入明细
 */
public class IncomeDetailBean extends Base{
	public String status;
	public String start_time;
	public String end_time;
	public ArrayList<Day> daylist;

	public class Day{
		public String order_water;
		public String money;
		public String create_time;
	}

}
