/*
 * Holds a logged-in engineer's profile. It extends nothing, and its fields are those of
 * EmsEmployeeInfo without pid, plus user_id and role_type.
 */
package com.dalritor.firm.bean;

/**
 * 工程师
 */
public class EmsUserInfo {
	public String user_id;
	public String name;
	public String sex;
	public String age;
	public String job;
	public String id_card;
	public String mobile;
	public String logistics_id;
	public String role_type;

}
