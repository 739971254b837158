/*
 * Holds a show_type string with a list of VallageInfob entries.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class VallageInfoBean extends Base {
	public String show_type;
	
	public List<VallageInfob> vallageList;
}
