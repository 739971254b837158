package com.dalritor.firm.bean;

/**
 * @display ClassName:
 * @tags
 */
public class VersionTypeBean {
	/**
	 * This class holds two strings only; it does not extend Base and is not Serializable.
	 */
	public String username;
	public String password;
}
