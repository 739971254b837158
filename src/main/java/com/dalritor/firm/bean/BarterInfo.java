/*
 * Holds one barter post: the poster's id, name, mobile and picture, its status and type, its
 * attached pictures, and the comments made on it.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class BarterInfo extends Base {

	private static final long serialVersionUID = -5769781790074230815L;
	public String id;
	public String title;
	public String content;
	public String status;
	public String type_name;
	public String create_user_id;
	public String create_user_name;
	public String tel_open_status;
	public String create_user_mobile;
	public String create_date;
	public String create_head_pic_path;
	public ArrayList<PicturePath> pic_path;
	/**
	 * Uses the top-level CommentInfo, whose entries can carry their own LinkedList of ReplyInfo.
	 */
	public ArrayList<CommentInfo> commentInfo;
}
