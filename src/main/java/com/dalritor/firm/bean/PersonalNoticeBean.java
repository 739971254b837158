/*
 * Holds a list of personal notices. Each one is an instance of the inner Serializable
 * PersonalNoticeInfo class, with the fields it lists.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalNoticeBean extends Base {

	/**
	 * Inner non-static class, so every notice entry is bound to an enclosing PersonalNoticeBean.
	 */
	public class PersonalNoticeInfo implements Serializable{
		private static final long serialVersionUID = 4573255745530362074L;
		// 通知id
		public int id;
		// 通知标题
		public String noticTitle;
		// 通知描述
		public String noticContent;
		// 通知创建时间
		public String createDate;
		// 通知已读未读标识
		public String readStatus;
		// 通知类型
		public String sourceType;
		// 通知消息id
		public String mesId;
	}

	public ArrayList<PersonalNoticeInfo> noticeList;

}
