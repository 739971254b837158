/*
 * Holds a property user's profile: company, village, user id, type and operation flag. It also
 * carries the villages this user has access to, an area code and an index title.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class PropertyUserInfo extends Base{
	public String  property_id;
	public String  property_company_name;
	public String  vallage_id;
	public String  vallage_name;
	public int user_id;
	public String  user_name;
	public String  mobile;
	public String user_type;
	public String is_operation;

	/**
	 * Same VallageInfob type that SpinnerVallageAdapter displays, so this list can feed a village
	 * spinner.
	 */
	public List<VallageInfob> vallageInfo;
	public String  areacode;
	public String  index_title;
}
