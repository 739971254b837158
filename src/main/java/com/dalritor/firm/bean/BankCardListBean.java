/*
 * Holds a list of CashOutBankCardBean.BankCard entries, null until assigned.
 */
package com.dalritor.firm.bean;

import java.util.List;

/**
 * @display ClassName:
 * @tags
 */
public class BankCardListBean extends Base {
	public List<CashOutBankCardBean.BankCard> firmbankcardList;
}
