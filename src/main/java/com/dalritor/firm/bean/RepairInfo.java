/*
 * Record of one repair request with its text, pictures, acceptance and evaluation details.
 * Identity rests on repair_id alone: equals and hashCode both use it, so instances sharing an id
 * count as the same entry in sets and map keys.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

/**
 * 
 * @display ClassName:报修信息
 * @tags
 */
public class RepairInfo extends Base {

	private static final long serialVersionUID = -6202702155425661424L;

	public int repair_id; // 报修id

	public String create_date; // 创建时间（创建时间）

	public ArrayList<PicturePath> pic_path;

	public String repair_title; // 报修标题

	public String repair_content; // 报修内容

	public String repair_accept_time; // 报修回复时间

	public String repair_create_time; // 报修创建时间

	public String repair_evaluate_status; // 是否被评论

	public String repair_accept_remark; // 回复内容

	public String accept_date; // 受理时间

	public String evaluate_date; // 评论时间

	public String accept_remark; // 受理备注

	public String evaluate_remark; // 评论备注

	public String repair_type_name; // 报修类型名称

	public String accept_status; // 受理状态

	public String evaluate_status; // 评论状态

	public String repair_is_accept; // 是否受理

	public String repair_create_user_id; // 报修创建者id

	public String repair_create_user_name; // 创建者名称

	public String repair_create_user_mobile; // 手机号

	public String repair_create_user_address; // 地址

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// Any RepairInfo, subclasses included, compares by id only; all other fields are ignored.
		if (o instanceof RepairInfo) {
			RepairInfo info = (RepairInfo) o;
			result = this.repair_id == info.repair_id;
		} else {
			// For a non-RepairInfo argument this reaches Object.equals, since Base does not
			// override it, so the result is false, null included.
			result = super.equals(o);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Returns the id itself, consistent with equals: two instances with repair_id 7 both hash
		// to 7.
		return repair_id;
	}
}
