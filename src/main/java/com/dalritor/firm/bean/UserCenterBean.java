/*
 * Flat summary of a user's counts, balance, points and key status, all strings, with a fixed
 * serialVersionUID.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class UserCenterBean implements Serializable {
	private static final long serialVersionUID = -6151818188989945187L;
	public String order_count;
	public String balance;
	public String points;
	public String shop_count;
	public String mynews_count;
	public String status;
	public String user_key;//用户是否有key
	public String user_key_apply;//用户申请key的时间

}
