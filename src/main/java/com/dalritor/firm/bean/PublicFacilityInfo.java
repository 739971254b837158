/*
 * Holds one public facility: an int id, name, detail, the owning village's name and its pictures.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class PublicFacilityInfo extends Base{
	/*"vallage_public_id":"11","vallage_public_name":"公共设施名称",
	"vallage_public_detail":"公共设施描述"；
	*/
	public int vallage_public_id; 
	public String vallage_public_name;
	public String vallage_public_detail;
	public String vallage_name;
	public ArrayList<PicturePath> pic_path;

}
