package com.dalritor.firm.bean;

/**
 * @display ClassName:通知（一句话描述）
 * @tags
 */
public class NotificationInfo extends Base {
	/**
	 * Changing this value makes earlier serialized notifications unreadable.
	 */
	private static final long serialVersionUID = 2461074967111299805L;

	// Id
	public int mess_id;

	// 標題
	public String mess_title;

	// 標題內容
	public String mess_content;

	// 通知發送時間
	public String mess_create_date;
}
