/*
 * Holds one complaint record. It carries the creator's details, the title and content, the
 * complaint type, and both prefixed and unprefixed acceptance and evaluation fields. It also holds
 * attached pictures. Two complaints are equal when their compaint_id values are equal.
 */
package com.dalritor.firm.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class CompaintInfo extends Base {

	private static final long serialVersionUID = 8444388063196045214L;
	public String compaint_id;
	public String compaint_create_user_id;
	public String compaint_create_user_name;
	public String compaint_create_user_address;

	public String compaint_create_user_mobile;
	public String compaint_create_time;
	public String compaint_title;
	public String compaint_content;

	public String compaint_type_name;
	public String compaint_is_accept;
	public String compaint_accept_time;
	public String compaint_accept_remark;

	public String compaint_evaluate_status;
	public String accept_date;
	public String accept_status;
	public String accept_remark;
	public String evaluate_date;
	public String evaluate_status;
	public String evaluate_remark;
	public String create_date;
	public ArrayList<PicturePath> pic_path;

	@Override
	public boolean equals(Object o) {
		if (o instanceof CompaintInfo) {
			CompaintInfo other = (CompaintInfo) o;
			// TextUtils.equals is null-tolerant, so two complaints that both lack an id compare
			// equal instead of throwing.
			return TextUtils.equals(this.compaint_id, other.compaint_id);
		} else {
			return super.equals(o);
		}
	}
}
