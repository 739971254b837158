/*
 * Holds a list of sessions, each with an int id, a name and the int id of its village.
 */
package com.dalritor.firm.bean;

import java.util.ArrayList;

public class OwcNemberBean extends Base{

	/**
	 * Non-static inner class; every instance needs an enclosing OwcNemberBean.
	 */
	public class OwcNemberInfo {
		public int sessionId;
		public String sessionName;
		public int sessionVallageId;
	}

	private static final long serialVersionUID = 6840641835684741571L;
	public ArrayList<OwcNemberInfo> ywhSessionInfo;
}
