package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:店铺评论（店铺评价信息）
 * @tags
 */
public class FirmInfoList extends Base {
	/**
	 * This class holds per-order fields. Amounts, flags and times are all strings, so compare
	 * codes such as is_review as text.
	 */
	public String c_firm_id;            //店铺编号
	public String order_water;          //订单流水（被评论订单编号）
	public String number;               //订单批次
	public String moneys;               //订单金额
	public String business_type;        //评论业务类型
	public String is_review;            //是否已评论（00：未评论，01：已评论）
	public String create_time;          //订单发起时间
	public String end_time; //订单结束时间
	public String order_batch;
	public String pay_status;

}
