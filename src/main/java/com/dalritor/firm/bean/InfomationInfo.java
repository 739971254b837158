/*
 * Serializable information item with an int id, a title, content and a creation date.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class InfomationInfo implements Serializable {

	private static final long serialVersionUID = -6151818188989945187L;

	public int id;

	// 信息标题
	public String title;

	public String content;

	// 创建时间
	public String create_date;

}
