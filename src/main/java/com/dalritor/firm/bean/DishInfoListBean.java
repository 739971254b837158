/*
 * Carries dish categories in kindInfo and dishes in dishInfoList, plus status and check_code
 * strings, all null until set.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class DishInfoListBean implements Serializable {
	/**
	 * The same value is used by several other beans in this package; a serialVersionUID only
	 * matters within its own class.
	 */
	private static final long serialVersionUID = 4117313058669285725L;

	/**
	 * KindInfo is inner (non-static) while DishInfo is static, so only DishInfo can be created
	 * without an outer instance.
	 */
	public class KindInfo implements Serializable {
		public String kind_code;

		public String kind_name;
	}

	public List<KindInfo> kindInfo;

	public static class DishInfo implements Serializable {

		public String c_dish_id;

		public String name;

		public String money;
		
		public String copy;
		
		public String special;
		
		public String photo_max_path;

		public String photo_min_path;

		public String c_firm_id;
		
		public String dish_desc;

	}

	public List<DishInfo> dishInfoList;

	public String status;
	public String check_code;

}
