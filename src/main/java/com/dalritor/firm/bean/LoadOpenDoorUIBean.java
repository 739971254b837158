package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @display ClassName:加载开门界面
 * @tags
 */
public class LoadOpenDoorUIBean {
	/**
	 * QueryKeyInfoBean.KeyInfoList has the same fields, but this class is non-static, so the two
	 * types are not interchangeable.
	 */
	public class KeyInfoList implements Serializable{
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
	public class ApplyInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		public String status;
		public String apply_time;
	}
	/**
	 * applyInfo and keyInfo stay null until assigned; check before reading apply_time or iterating
	 * keys.
	 */
	public ApplyInfo applyInfo;
	public List<KeyInfoList> keyInfo; // 01、02、03 ：无数据，04 ：Key过期，10 ：Key禁用 ，00：正常使用
	public String status;	//返回状态  1 成功   0 失败
	public String show_type;//调用 01：获取钥匙 02：授权状态 03：绑定界面 04：是否授权 05: 显示Key界面;,10 ：显示开门失败界面
}
