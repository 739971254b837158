/*
 * Pairs a status string with one nested DishInfo record giving a dish's price, photos and owning
 * firm.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

/**
 * @display ClassName:菜单信息 （一句话描述）
 * @tags
 */
public class DishInfoBean implements Serializable {

	/**
	 * Inside DishInfoBean this name means this nested, non-static type, not the top-level DishInfo
	 * bean, and instances need an outer DishInfoBean.
	 */
	public class DishInfo implements Serializable {

		public String id;

		public String name;

		public String special;

		public String photo_max_path;

		public String photo_min_path;

		public String c_firm_id;

		public String money;

		public String c_firm_name;

	}

	public String status;

	public DishInfo dishInfo;

}
