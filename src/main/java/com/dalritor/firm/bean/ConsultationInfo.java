/*
 * Holds one consultation item with its title, content, status and date. It also carries the agree
 * and refuse counts and proportions as strings, and the is_Operation vote flag.
 */
package com.dalritor.firm.bean;

public class ConsultationInfo extends Base{
	private static final long serialVersionUID = -4649987798774491180L;
	/**
	 * The id is an int, while every other field of this class is a String.
	 */
	public int consultation_id ;
	public String consultation_title;
	public String consultation_content;
	public String status;
	public String create_date;
	public String agree_proportion;
	public String refuse_proportion;
	public String agreeNum;
	public String refuse;
	public String is_Operation;//投票标志
}
