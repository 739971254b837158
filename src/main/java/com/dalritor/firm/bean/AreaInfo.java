/*
 * Serializable area entry with a code, a pcode and a name; CityAreaInfo keeps a list of these
 * under each city.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class AreaInfo implements Serializable {
	private static final long serialVersionUID = 107750849655391896L;
	public String code;
	public String pcode;
	public String area_name;

}
