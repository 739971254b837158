package com.dalritor.firm.bean;

/**
 * property_id is an int here, while PropertyUserInfo holds it as a string.
 */
public class PropertyInfo extends Base {
	/*
	 * @param:property_id:物业ID property_company_name:物业公司名称 legal_person : 法人姓名
	 * Operating_period:经营期限 registered_capital:注册资金 finance_person : 财务人员姓名
	 * engineering_person:工程部人员名称 registration_number:社会信用统一代码证书号
	 * customer_mobile:客服电话 property_level:物业等级（国家级，省级，市级，县级） address:办公地址
	 * chang_remark:修改内容
	 */
	public int property_id;
	public String property_company_name;
	public String legal_person;
	public String operating_period;
	public String registered_capital;
	public String finance_person;
	public String engineering_person;
	public String registration_number;
	public String customer_mobile;
	/**
	 * Holds the level as text.
	 */
	public String property_level;
	public String address;
	public String chang_remark;
}
