/*
 * Top level of the region tree: a province code, its name and its list of CityAreaInfo, each of
 * which holds AreaInfo entries.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceInfo implements Serializable{

	private static final long serialVersionUID = -7210983529673597437L;
	public String code;
	public String province_name;
	public ArrayList<CityAreaInfo> cityInfo;
}
