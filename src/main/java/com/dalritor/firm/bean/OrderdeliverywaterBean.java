/*
 * Pairs a status with a list of WaterList entries, each a creation time, content text and order
 * reference.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class OrderdeliverywaterBean implements Serializable {

	public class WaterList implements Serializable {

		public String create_time;
		public String content;

		public String order_water;

	}

	public String status;

	public List<WaterList> waterList;

}
