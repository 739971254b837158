/*
 * Holds a list of bank card records, where is_default marks the default card with 1.
 */
package com.dalritor.firm.bean;

import java.util.List;

/**
 * @display ClassName:
 * @tags提现银行卡列表
 */
public class CashOutBankCardBean extends Base {
	public List<BankCard> firmbankcardList;
	/**
	 * BankCard is a non-static inner class, so creating one directly needs an enclosing
	 * CashOutBankCardBean instance.
	 */
	public class BankCard{
		public String bank_name;
		public String id;
		public String bank_card;
		public String type_code;
		public String bank_account;
		public String real_name;
		public String s_user_id;
		public String create_time;
		public String is_default; // 是否默认：0,否；1,是
	}
}
