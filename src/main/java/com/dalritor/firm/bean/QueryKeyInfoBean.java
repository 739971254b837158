/*
 * Wraps a status string and a list of KeyInfoList key records; the nested class is static, so
 * entries can be built without an outer instance, unlike the same fields in LoadOpenDoorUIBean.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @display ClassName:查询Key信息
 * @tags
 */
public class QueryKeyInfoBean implements Serializable {

	/**
	 * 
	 * @display ClassName:查询Key信息
	 * @tags
	 */
	public static class KeyInfoList implements Serializable {
		public String lock_name;
		public String status;
		public String key_id;
		public String cell_fly_id;
		public String lock_id;
		/**
		 * Key有效期
		 */
		public String validity;
		/**
		 * Key状态（00：可用，01：禁用）
		 */
		public String overTimed;
		/**
		 * Key所属小区名称
		 */
		public String pid;
	}

	public List<KeyInfoList> keyInfo;

	public String status;  //返回状态  1 成功   0 失败

}
