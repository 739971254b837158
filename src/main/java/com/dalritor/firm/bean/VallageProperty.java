/*
 * Binds a user to an int property id and village id, along with the login device type, login name
 * and registration id.
 */
package com.dalritor.firm.bean;

public class VallageProperty{
	public int property_id;
	public int vallage_id;
	public String login_device_type;
	public String login_name;
	public String registration_id;
}
