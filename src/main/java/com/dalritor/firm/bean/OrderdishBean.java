/*
 * Describes one order: its reference, delivery status, courier contact, amounts and a list of
 * CReviewInfoList items.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class OrderdishBean implements Serializable {

	private static final long serialVersionUID = 4117313058669285725L;

	/**
	 * Each entry holds dish fields (name, copy, money, photos, dish id); as an inner class it
	 * needs an enclosing OrderdishBean.
	 */
	public class CReviewInfoList implements Serializable {

		public String name;
		public String copy;
		public String money;
		public String photo_max_path;
		public String photo_min_path;
		public String c_dish_info_id;

	}
	public String order_water;
	public String delivery_status;

	public List<CReviewInfoList> cReviewInfoList;
	public String express_mobile;
	public String moneys;

	public String firmid;

	public String c_courier_id;
	public String status;
	public String name;
	public String number;
	public String express_name;

}
