/*
 * Holds one personal notice with an int id, title, type code, read status and creation date.
 */
package com.dalritor.firm.bean;

public class PersonalNotice extends Base {

	private static final long serialVersionUID = 4117313058669285725L;

	public int personal_notice_id;
	public String personal_notice_title;
	public String personal_notice_type_code;
	public String read_status;
	public String create_date;
}
