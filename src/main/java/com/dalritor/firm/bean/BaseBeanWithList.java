/*
 * Bundles a start/end time pair, the int fields logistics_is and status, and typed lists of
 * reviews, orders, FirmInfoList records, BusEmployeeInfo entries and notifications; every list
 * starts null.
 */
package com.dalritor.firm.bean;

import java.util.LinkedList;
import java.util.List;

/**
 * @display ClassName:通用的JavaBean（一句话描述）
 * @tags
 */
public class BaseBeanWithList extends Base {
	public String end_time;
	public String start_time;
	public int logistics_is;
	public LinkedList<ApprReviewInfoList> cReviewInfoList;
	public LinkedList<OrderInfoList> orderInfoList;
	public LinkedList<FirmInfoList> firmInfoList;
	public LinkedList<BusEmployeeInfo> firmCourierList;
	public int status;

	public List<NotificationInfo> messInfo;

}
