/*
 * Declares exactly the fields of BaseBeanWithList with no inheritance between the two; lists start
 * null and int fields start at 0.
 */
package com.dalritor.firm.bean;

import java.util.LinkedList;
import java.util.List;

public class ListResponseBean extends Base {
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
