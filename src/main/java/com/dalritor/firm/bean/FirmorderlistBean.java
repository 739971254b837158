/*
 * Holds a start/end time pair, a status and a list of OrderInfoList orders.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class FirmorderlistBean implements Serializable {

	public String start_time;

	public String end_time;
	
	public List<OrderInfoList> orderInfoFirmList;

	public String status;

}
