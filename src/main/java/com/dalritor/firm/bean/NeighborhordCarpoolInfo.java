/*
 * Holds one carpool post with its route, departure date, poster details, phone visibility status,
 * pictures and comments.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class NeighborhordCarpoolInfo extends Base {

	private static final long serialVersionUID = -6231709050096452648L;
	public String id;
	public String title;
	public String content;
	public String status;
	public String start_place;
	public String end_place;
	public String type_name;
	public String depart_date;
	/**
	 * The creator id is an int here, while BarterInfo keeps create_user_id as a String.
	 */
	public int create_user_id;
	public String create_user_name;
	public String create_user_mobile;
	public String create_date;
	public String create_head_pic_path;
	public String line_info;
	public String tel_open_status;

	public ArrayList<PicturePath> pic_path;
	/**
	 * This is the top-level CommentInfo, not the nested type in CarpoolCommentInfosBean.
	 */
	public ArrayList<CommentInfo> commentInfo;

}
