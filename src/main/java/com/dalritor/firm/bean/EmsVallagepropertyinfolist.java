/*
 * Pairs a property company's id with its name for one list entry.
 */
package com.dalritor.firm.bean;

public class EmsVallagepropertyinfolist extends Base{
//小区所属物业公司
	public String vallagepropertyinfo_id;
	public String vallagepropertyinfo_name;
}
