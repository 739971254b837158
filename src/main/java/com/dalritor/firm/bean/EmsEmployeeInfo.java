/*
 * Holds one employee: personal details, job, mobile, the logistics_id they belong to and the pid
 * member id.
 */
package com.dalritor.firm.bean;

public class EmsEmployeeInfo extends Base{
	public String name;
	public String sex;
	public String age;
	public String job;
	public String id_card;
	public String mobile;
	public String logistics_id;
//	成员ID
	public String pid;
}
