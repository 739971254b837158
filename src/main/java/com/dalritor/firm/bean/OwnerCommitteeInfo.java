/*
 * Holds one committee member: an int user id, name, mobile, job, address and head picture.
 */
package com.dalritor.firm.bean;

public class OwnerCommitteeInfo extends Base{
	public int committee_user_id;
	public String committee_user_name;
	public String committee_user_mobile;
	public String committee_user_job;
	public String committee_user_address;
	public String committee_user_head_pic;
}
