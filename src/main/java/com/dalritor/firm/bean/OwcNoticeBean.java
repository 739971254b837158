/*
 * Holds a list of notices. Each one is an instance of the inner Serializable OwncNoticeInfo class,
 * with an id, a type, a title, content and a creation date.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OwcNoticeBean extends Base {

	public class OwncNoticeInfo implements Serializable {

		private static final long serialVersionUID = 7852507149125494681L;
		public int id;
		public String type;
		public String title;
		public String content;
		public String createDate;

	}

	private static final long serialVersionUID = -7639039355833057313L;

	/**
	 * The list is filled with the inner OwncNoticeInfo type declared above.
	 */
	public ArrayList<OwncNoticeInfo> announcemen;

}
