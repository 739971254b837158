/*
 * Summary of one village: neighbourhood, registration number, property company, name, address,
 * detail, phone and pictures.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class VallageAbstractInfo extends Base{
	public String  neighborhood_name;
	public String  registor_num;
	public String  property_name;
	public String  vallage_name;
	public String  vallage_address;
	public String  vallage_detail;
	public String  vallage_tel;
	public ArrayList<PicturePath> vallage_pic;
}
