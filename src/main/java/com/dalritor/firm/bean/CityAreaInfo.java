/*
 * Serializable city entry with a code, a pcode, a name and its list of AreaInfo; it is the middle
 * level between ProvinceInfo and AreaInfo.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityAreaInfo implements Serializable{
	private static final long serialVersionUID = 5213203217423354323L;
	public String code;
	public String pcode;
	public String city_name;
	public ArrayList<AreaInfo> areaInfo;
}
