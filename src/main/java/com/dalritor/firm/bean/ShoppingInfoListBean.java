/*
 * Two-level list: each ShoppingListVO groups one firm's entries for a user, and each holds
 * ShoppingInfoListVO items with dish id, price, photos and date.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingInfoListBean implements Serializable {
	public class ShoppingListVO implements Serializable {
		/**
		 * Doubly nested inner class: creating one needs a ShoppingListVO, which itself needs a
		 * ShoppingInfoListBean.
		 */
		public class ShoppingInfoListVO implements Serializable {

			public String c_dish_info_id;
			
			public String id;

			public String name;
			
			public String copy;

			public String money;   //定价

			public String photo_max_path;
			
			public String photo_min_path;
			
			public String create_time;  //订单日期

		}
		public String c_firm_id;

		public String s_user_id;

		public String business_type;

		public List<ShoppingInfoListVO> shoppingInfoListVO;
		
		public String c_firm_name;

	}

	public List<ShoppingListVO> shoppingListVO;

	public String status;

}
