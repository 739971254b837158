/*
 * Holds a status and a list of static UserAdderssList entries, each one address with contact name,
 * mobile, is_default flag and owner user id.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressListBean implements Serializable {
	private static final long serialVersionUID = 4117313058669285725L;

	public static class UserAdderssList implements Serializable {

		public String id;

		public String address;

		public String name;

		public String mobile;

		public String is_default;

		public String create_time;

		public String s_user_id;

	}

	public String status;

	public List<UserAdderssList> userAdderssList;

}
