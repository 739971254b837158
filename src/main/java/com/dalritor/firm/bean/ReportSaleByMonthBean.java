/*
 * Yearly sales report: the year, its total amount and a list of static per-month entries, all
 * values as strings.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class ReportSaleByMonthBean implements Serializable {
	public String status;
	public String sale_amount;
	public String curr_year;
	public static class SaleReportOfMonth implements Serializable{
		public String month_num;
		public String sale_num;
	}

	public List<SaleReportOfMonth> saleReportOfMonth;
}
