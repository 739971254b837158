package com.dalritor.firm.bean;

import java.util.List;

/**
 * @display ClassName:
 * @tags
 */
public class CashOutListBean extends Base {
	/**
	 * This list shares CashRecoder with CashOutDetailBean, so field changes affect both beans.
	 */
	public List<CashOutDetailBean.CashRecoder> cashoutList; // 明细


}
