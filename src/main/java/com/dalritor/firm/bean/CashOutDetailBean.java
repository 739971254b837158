package com.dalritor.firm.bean;

import java.util.List;

/**
 * @display ClassName:財務管理-提現記錄-提現明細
 * @tags
 */
public class CashOutDetailBean extends Base {
	public List<CashRecoder> cashoutList; // 明细
	
	/**
	 * This is a non-static inner class. CashOutListBean.cashoutList also uses it as its element
	 * type, so field changes affect both beans.
	 */
	public class CashRecoder{
		//如果： cashoutList =null ---》空
		//如果： cashoutList!=null ---》那下面的属性如下：
		public String cash_money; // 提现金额
		public String cashout_status; // 处理方式(0审核中，1已成功，2已失败)
		public String real_name; // 开户姓名（真实姓名）
		public String bank_card; // 银行卡号
		public String estimated_time; // 预计转账时间
		public String type_name; // 银行卡类型
		public String bank_account; // 开户银行
		public String create_time; // 申请时间
	}
}
