/*
 * Holds balance and cash-out summary strings, a time range, one bank card's details and a list of
 * CashOutRecoder entries.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class MoneyRecord extends Base {
	public String cash_withdrawal;
	public String banksun;
	public String start_time;
	public String balance;
	public String present;
	public String end_time;
	public String c_firm_bankcard_id;
	public String bank_name;
	public String bank_card;
	public String cashtime;
	public List<CashOutRecoder> cashoutlist;

	/**
	 * Inner class that does not extend Base, so unlike its outer class it is not Serializable.
	 */
	public class CashOutRecoder {
		public String cash_money;
		public String create_time;
		public String id;
		public String role_type;
		public String cashout_status;
		public String transfer_time;
		public String c_firm_bankcard_id;
		public String s_user_id;
	}
}
