package com.dalritor.firm.bean;

import java.util.ArrayList;

/**
 * @display ClassName:管理邮箱
 * @tags
 */
public class ManagerMailBoxInfo extends Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Each entry holds a max and a min path, and PicturePath is Serializable, so the list
	 * serializes with the bean.
	 */
	public ArrayList<PicturePath> pic_path;

	public String manageBox_title; // 邮箱标题

	public String manageBox_create_time; // 最新回复时间

	public String manageBox_content; // 邮箱内容

	public String manage_title; // 管理标题

	public String manage_type_name; // 邮箱类型名称

	public String manage_content; // 管理回复内容

	public String create_date; // 最新回复时间

	/**
	 * The int ids default to 0 when never set, so 0 cannot be told apart from a missing id.
	 */
	public int manageBox_id; // 管理邮箱编号

	public int manage_id; // 管理回复编号

	public String manageBox_create_user_address; // 邮箱创建者地址

	public String manageBox_create_user_name; // 邮箱创建者名称

	public String manageBox_create_user_mobile; // 邮箱创建者手机号

}
