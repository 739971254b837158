/*
 * Holds a list of MarketInfo entries plus a status and a coordinate pair; each MarketInfo repeats
 * Firminfo's fields and adds distance.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @display ClassName:物业大楼或子楼查询（周边市场）
 * @tags
 */
public class FirmInfoListBean implements Serializable {

	private static final long serialVersionUID = 4117313058669285725L;

	/**
	 * Has its own serialVersionUID, but being non-static it still needs an enclosing
	 * FirmInfoListBean to instantiate.
	 */
	public class MarketInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String mobile;

		public String address;

		public String coordinate_x;

		public String coordinate_y;

		public String profile;
		public String photo_max_path;
		public String photo_min_path;

		public String salestime;

		public String comment;

		/**
		 * Kept as a string; this class does no parsing or unit handling.
		 */
		public String distance;
	}

	public List<MarketInfo> firmInfoList;

	public String status;
	
	public String pro_coordinate_x;
	public String pro_coordinate_y;

}
