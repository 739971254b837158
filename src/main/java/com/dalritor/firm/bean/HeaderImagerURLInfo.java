/*
 * Holds a list of ImageURLInfo entries, each a sequence number and picture path stored as strings.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class HeaderImagerURLInfo extends Base {

	private static final long serialVersionUID = 6121566641518684682L;

	// 网络图片url and seq=序号
	public class ImageURLInfo{
		public String seq;   //序号
		public String picPath; // 图片url
	}

	public List<ImageURLInfo> picInfo;
}
