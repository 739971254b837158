/*
 * Withdrawal request screen that reads and updates the shared CustomApplication.moneyRecordInfo.
 * initView adds an amount watcher that enables the apply button and fills in the bank name, card
 * number and available balance. Tapping the bank row opens CashOutBankCardListActivity for a
 * result, and onActivityResult redraws the bank text from moneyRecordInfo. cashOutApply checks the
 * card, the amount, the balance and a minimum of 100, posts "addcashmoney", and on success lowers
 * the cached balance and shows a dialog that leads to CashoutMyMoneyActivtiy.
 */
package com.dalritor.firm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.InputTextWatcher;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;

import org.json.JSONObject;

/**
 * 提现申请界面
 */
public class CashOutApplyActivity extends BaseActivity {

	@ViewInject(R.id.cashout_amount)
	private EditText mEditAmount;//提现金额
	@ViewInject(R.id.cashout_usable_amount)
	private TextView mTextUsableAmount;//可提现金额
	@ViewInject(R.id.withdraw_bank_name)
	private TextView mTextBankName;//银行名字
	@ViewInject(R.id.cashout_bank_num)
	private TextView mTextBankNum;//银行卡号
	@ViewInject(R.id.cashout_btn_apply)
	private Button mBtnApply;//按钮
	/**
	 * Request code passed to the bank card list and matched in onActivityResult.
	 */
	private final static int requestCodeForBankList = 10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashout_money_apply);
		setTitle("申请提现");
		ViewUtils.inject(this);
		
		initView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// initView runs again here, and each run adds another text watcher to the amount field.
		initView();
	}

	private void initView(){
		mEditAmount.addTextChangedListener(new InputTextWatcher(mEditAmount,new InputTextWatcher.OnTextContentChanged() {
			@Override
			public void OnTextChanged(String newStr) {
				// The button is enabled only for a positive amount, for example "0" disables it
				// and "0.5" enables it.
				if(TextUtils.isEmpty(newStr)){
					mBtnApply.setEnabled(false);
				}else{
					mBtnApply.setEnabled(Float.valueOf(newStr)>0);
				}
			}
		}));

		// An empty decoded bank name shows nothing; otherwise it is prefixed with "转出到：".
		mTextBankName.setText(TextUtils.isEmpty(CommUtils.decode(CustomApplication.moneyRecordInfo.bank_name))?""
				:"转出到："+ CommUtils.decode(CustomApplication.moneyRecordInfo.bank_name));
		mTextBankNum.setText(formatString(CustomApplication.moneyRecordInfo.bank_card));
		mTextUsableAmount.setText(Html.fromHtml("可提现金额：<font color=\"#e92525\">"+CommUtils.decode(CustomApplication.moneyRecordInfo.balance)+"</font>元"));
	}
	@OnClick({R.id.cashout_btn_apply,R.id.withdraw_layout01})
	private void click(View view){
		switch (view.getId()){
			case R.id.cashout_btn_apply:
				cashOutApply();
				break;
			case R.id.withdraw_layout01:
				CashOutBankCardListActivity.actionStartActivityForResut(mContext,requestCodeForBankList,CashOutBankCardListActivity.fromApplyCashout);
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			// The refresh runs for this request code whatever the result code, showing whatever
			// bank data moneyRecordInfo now holds.
			case requestCodeForBankList:
				mTextBankName.setText(TextUtils.isEmpty(CommUtils.decode(CustomApplication.moneyRecordInfo.bank_name))?""
						:"转出到："+ CommUtils.decode(CustomApplication.moneyRecordInfo.bank_name));
				mTextBankNum.setText(formatString(CustomApplication.moneyRecordInfo.bank_card));

				break;
		}
	}

	/**
	 * 提现申请
	 */
	private void cashOutApply(){
		// A card id must already be set in moneyRecordInfo, by the card list or earlier data,
		// before any amount check.
		if(TextUtils.isEmpty(CustomApplication.moneyRecordInfo.c_firm_bankcard_id)){
			CommUtils.showToast(mContext,"请选择一张您要提现的银行卡");
			return;
		}

		final String cash_money = mEditAmount.getText().toString();

		if(TextUtils.isEmpty(cash_money)){
			CommUtils.showToast(mContext,"请输入提现金额");
		}else {

			//需要判断金额是否不足
			try {
				// Example with balance "150": input "200" shows the insufficient-funds dialog,
				// "50" shows the minimum dialog, and "120" passes. Any parse error ends the method
				// with no message.
				if(Float.valueOf(cash_money)>Float.valueOf(CustomApplication.moneyRecordInfo.balance)){
					CommUtils.showDialog(mContext, -1, "您的可提现金额不足，请确定后再尝试，给您造成不便希望您能谅解", "确定", "", "#FF8533", null, null);
					return;
				}

				//需要直接返回活去其他处理
				if(Float.valueOf(cash_money)<100){
					CommUtils.showDialog(mContext, -1, "提现申请金额最小为100元，给您造成不便希望您能谅解", "确定", "", "#FF8533", null, null);
					return;
				}
			}catch (Exception e){
				return;
			}
			BusUserInfo busUserInfo = CustomApplication.getBusUserinfo();
			JSONObject jsonObject = new JSONObject();
			JsonHelper.put(jsonObject,"userid",busUserInfo.user_id);
			JsonHelper.put(jsonObject,"uuid", CustomApplication.getDeviceId_2());
			// The amount is sent as the raw text typed; role_type is always "6".
			JsonHelper.put(jsonObject,"cash_money",cash_money);
			JsonHelper.put(jsonObject,"s_property_id","");
			JsonHelper.put(jsonObject,"c_firm_bankcard_id",CustomApplication.moneyRecordInfo.c_firm_bankcard_id);
			JsonHelper.put(jsonObject,"role_type","6");

			CustomApplication.HttpClient.networkHelper("addcashmoney", jsonObject, 1, true, new CopyOfNetworkHelper.HttpCallback() {
				@Override
				public void onSuccess(JSONObject response, int num) {
					// Updates the local copy so the balance matches the withdrawal before the next
					// screen reads it.
					updateCashoutInfo(cash_money);
					CommUtils.showDialog(mContext, -1, "您已成功申请提现，我们会\n尽快处理您的提现申请", "确定", "", "#FF8533", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CashoutMyMoneyActivtiy.actionStartAcitivty(mContext);
							finish();
						}
					}, null);
				}

				@Override
				public void onSucessData(int num) {

				}

				@Override
				public void onFailure(int failureType) {

				}
			}, mContext);
		}
	}

	private void updateCashoutInfo(String money){
		try{
			Float cashMoney = Float.valueOf(money);
			// Example: balance "500", present "100", cashtime "2" and money "120" give 380.0,
			// 220.0 and "3". All parsing happens before any field is written, so a parse failure
			// leaves every field unchanged.
			float currentBalance = Float.valueOf(CustomApplication.moneyRecordInfo.balance)-cashMoney;
			float currentPresent = Float.valueOf(CustomApplication.moneyRecordInfo.present)+cashMoney;
			int currentCashTime = Integer.valueOf(CustomApplication.moneyRecordInfo.cashtime)+1;

			CustomApplication.moneyRecordInfo.balance = String.valueOf(currentBalance);
			CustomApplication.moneyRecordInfo.present = String.valueOf(currentPresent);
			CustomApplication.moneyRecordInfo.cashtime = String.valueOf(currentCashTime);

		}catch (Exception e){
			e.printStackTrace();
		}

	}
	public String formatString(String cardNumber){
		// Inserts a space before every fourth character after the first, for example "123456789"
		// becomes "1234 5678 9"; an empty string returns "".
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0;i<cardNumber.length();i++){
			if(i>0){
				if(i%4==0){
					stringBuffer.append(" ");
				}
			}
			stringBuffer.append(cardNumber.substring(i,i+1));
		}
		return stringBuffer.toString().trim();
	}

	/**
	 * Starts the screen with no extras; all its data comes from CustomApplication.
	 */
	public static void actionStartActivity(Context context) {
		Intent intent = new Intent(context, CashOutApplyActivity.class);

		context.startActivity(intent);
	}
}
