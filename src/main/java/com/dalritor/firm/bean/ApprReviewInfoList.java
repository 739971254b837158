/*
 * Field-for-field copy of ApprReviewInfo as a separate type; lists of it appear in
 * BaseBeanWithList, ListResponseBean and ReviewInfoListBean.
 */
package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:店铺评论（店铺评价信息）
 * @tags
 */
public class ApprReviewInfoList extends Base {

	private static final long serialVersionUID = 1L;

	public String id;

	public String c_firm_id;

	public String content;

	public String comment;

	public String create_time;

	public String s_user_id;

	public String user_name;

	public String mobile;

	public String business_type;

	/**
	 * @therat 菜品评论使用（新增属性）
	 */
	public String c_dish_info_id;

}
