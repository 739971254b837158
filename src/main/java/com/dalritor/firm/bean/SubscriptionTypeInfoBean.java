/*
 * Holds a list of SubscriptionTypeInfo entries, each with a name, numeric id, description, image
 * path and subscribed flag.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @display ClassName:返回订阅设置界面的Bean
 * @tags
 */
public class SubscriptionTypeInfoBean extends Base {

	private static final long serialVersionUID = -4891262334220163881L;

	/**
	 * Non-static inner class with its own serialVersionUID; isSubscribe defaults to false and
	 * typeId to 0 until assigned.
	 */
	public class SubscriptionTypeInfo implements Serializable {

		private static final long serialVersionUID = -8003466383740540970L;
		/**
		 * 订阅类型
		 */
		public String typeName;
		/**
		 * id
		 */
		public int typeId;
		/**
		 * 订阅描述
		 */
		public String type_introduction;
		/**
		 * 订阅类型图片路径
		 */
		public String type_img;
		/**
		 * 是否以订阅
		 */
		public boolean isSubscribe;

	}

	/**
	 * 保存已经 订阅的信息
	 */
	public ArrayList<SubscriptionTypeInfo> subscribeList;

}
