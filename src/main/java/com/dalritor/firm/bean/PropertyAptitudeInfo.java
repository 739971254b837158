/*
 * Holds one qualification entry: an int id, a name, a detail text and a list of PicturePath
 * images.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class PropertyAptitudeInfo extends Base {
	/*
	 * @param：String id vallage_naturl_name vallage_naturl_detail:照片集合，包含
	 * pic_path的PicturePath集合
	 */
	public int id;
	public String vallage_naturl_name;
	public String vallage_naturl_detail;
	public ArrayList<PicturePath> pic_path;
}
