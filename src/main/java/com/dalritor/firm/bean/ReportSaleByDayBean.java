/*
 * Monthly sales report: the month, its day count and total, plus SaleReportOfDay entries where
 * is_curr_day flags the current day.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class ReportSaleByDayBean implements Serializable {
	public static class SaleReportOfDay implements Serializable {

		public String day_num;
		public String sale_num;
		/**
		 * 是否是当前日期
		 * 1：是
		 * 0：否
		 */
		public String is_curr_day;
	}

	public String status;
	public String sale_amount; // 当月销售金额
	public String curr_month; // 统计当前月份
	public String curr_month_nums; // 当月的天数
	public List<SaleReportOfDay> saleReportOfDay;
}
