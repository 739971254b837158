/*
 * Three-level nesting: the bean lists Month entries and each Month lists Day entries; both are
 * inner classes, so each needs an enclosing instance.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

/**
 * @display ClassName:
 * @tags收入统计列表
 */
public class IncomeBean extends Base{
	public String status;
	public ArrayList<Month> firmcoutList;

	public class Month extends Base{
		public String total;//当月总收入
		public String month;//月份
		public ArrayList<Day> daylist;

		public class Day extends Base{
			public String money;
			public String day;//20日
			public String create_time;//2016-09-20
			public String count;//当天订单数
		}
	}

}
