package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:催费通知（一句话描述）
 * @tags
 */
public class ExpensesCallInfo extends Base {

	/**
	 * create_date is kept as text, so its format is whatever the source supplies.
	 */
	public String title;               //标题
	public String create_date;         //发布日期
	public String content;             //内容

}
