/*
 * Holds one property staff member: an int id, personal and job details, login and operation flags,
 * and the village they belong to.
 */
package com.dalritor.firm.bean;

public class PropertyServicePersonalInfo extends Base {
	public int vallage_user_id;
	public String vallage_user_name;
	public String vallage_user_mobile;
	public String vallage_user_address;
	public String user_sex;
	public String vallage_user_age;
	public String vallage_user_id_card;
	public String vallage_user_job;
	public String vallage_user_is_login;
	public String vallage_user_is_operation;
	public String vallage_name;
}
