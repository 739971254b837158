/*
 * Holds two member lists, director and menber. Both use the inner MemberInfo type, which has a
 * name, a mobile number, a status and a head portrait.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class OwncMemberBean extends Base {

	public class MemberInfo extends Base {

		private static final long serialVersionUID = -7560539279885545694L;

		public String memberName;

		public String memberMobile;

		public String memberStatus;

		public String headPortrait;

	}

	private static final long serialVersionUID = -1559921940325263713L;

	/**
	 * Both director and menber use MemberInfo, so the two groups share one shape and differ only
	 * by the list they sit in.
	 */
	public List<MemberInfo> director;

	public List<MemberInfo> menber;

}
