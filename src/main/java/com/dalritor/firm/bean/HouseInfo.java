/*
 * Holds one household service request: type, title and content, the accepting company and staff,
 * acceptance and evaluation results, and creation date.
 */
package com.dalritor.firm.bean;

public class HouseInfo extends Base {

	private static final long serialVersionUID = 7349216089069323346L;

	public int houseservice_id;
	public String houseservice_content;
	public String houseservice_title;

	public String houseservice_type_name;
	public String accept_company_name;
	public String accept_businner_name;
	public String accept_businner_mobile;
	public String accept_date;
	public String accept_remark;
	public String accept_status;
	public String evaluate_date;
	public String evaluate_remark;
	public String evaluate_status;
	public String create_date;

	@Override
	public boolean equals(Object o) {
		if (o instanceof HouseInfo) {
			HouseInfo other = (HouseInfo) o;
			// Compares the int ids, so two objects whose id was never set both hold 0 and compare
			// equal.
			return this.houseservice_id == other.houseservice_id;
		} else {
			return super.equals(o);
		}
	}
}
