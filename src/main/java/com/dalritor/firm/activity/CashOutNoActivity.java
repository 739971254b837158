/*
 * Shows the amount being withdrawn, the withdrawable balance and whether an application is still
 * allowed today, all read from CustomApplication.moneyRecordInfo, along with a list of cash-out
 * help entries. The entries come first from CacheManager under CacheKey and are then refreshed
 * from "queryHelpInfo", which also rewrites the cache. The apply button opens CashOutApplyActivity
 * when at least one bank card is recorded, and otherwise offers to open
 * CashOutBankcardbindActivity with fromNoCashout; after binding, that screen moves on to the apply
 * screen itself.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.CommAdapter;
import com.dalritor.firm.adapter.ViewHolder;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.QuestionHelpBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CacheManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 未提现金额
 */
public class CashOutNoActivity extends BaseActivity {

	/**
	 * Key under which the last QuestionHelpBean is saved and read back the next time this screen
	 * opens.
	 */
	private static String CacheKey = "CashOutAboutQuestion";

	/**
	 * Passed to the bind screen as its request code.
	 */
	private static final int requestCodeForBindCard=11;
	@ViewInject(R.id.cashout_drawing_amount)
	private TextView mTextDrawingAmount;
	@ViewInject(R.id.cashout_usable_amount)
	private TextView mTextDrawUsableAmount;
	@ViewInject(R.id.cashout_list_question)
	private ListView mListQuestion;
	@ViewInject(R.id.cashout_apply_num)
	private TextView mTextApplyNum;
	@ViewInject(R.id.cashout_btn_apply)
	private Button mBtnApply;
	private CommAdapter<QuestionHelpBean.HelpInfo> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashout_money);
		setTitle("未提现金额");
		// Must run before initView, since it fills the @ViewInject fields that initView uses.
		ViewUtils.inject(this);
		initView();
		initData();
	}

	/**
	 * 功能：初始化顶部view部分
	 */
	private void initView() {

		// 正在提现金额
		mTextDrawingAmount.setText(Html.fromHtml(CustomApplication.moneyRecordInfo.present + "<font color=\"#666666\">元</font>"));

		// 可提现金额
		mTextDrawUsableAmount.setText(Html.fromHtml(CustomApplication.moneyRecordInfo.balance + "<font color=\"#666666\">元</font>"));

		// 提现次数
		if ("0".equals(CustomApplication.moneyRecordInfo.cashtime)) {
			mTextApplyNum.setText(Html.fromHtml("<font color=\"#21cf1c\">今日可提现1次</font>"));
			mBtnApply.setEnabled(true);
		}else {
			mTextApplyNum.setText(Html.fromHtml("<font color=\"#e92525\">今日可提现0次</font>"));
			mBtnApply.setEnabled(false);
		}

		initListView();
	}

	/**
	 * One handler serves both views, branching on the id.
	 */
	@OnClick( { R.id.withdraw_drawing_layout01, R.id.cashout_btn_apply })
	private void click(View view) {
		switch (view.getId()) {
			case R.id.withdraw_drawing_layout01 :
				startActivity(new Intent(mContext, CashOutRecoderDetailActivity.class));
				break;
			case R.id.cashout_btn_apply:
				// 申请提现
				if(TextUtils.isEmpty(CustomApplication.moneyRecordInfo.banksun)){// 银行卡数量
					// An empty or null count becomes "0" first so Integer.valueOf below has a
					// number to parse.
					CustomApplication.moneyRecordInfo.banksun = "0";
				}
				// With one or more cards recorded the user goes straight to applying; this is the
				// count the bind screen raises on success.
				if(Integer.valueOf(CustomApplication.moneyRecordInfo.banksun)>=1){   //银行卡数量
					CashOutApplyActivity.actionStartActivity(mContext);
				}else{
					// The listener sits in the second-button slot, which carries the "去绑定" label;
					// the first slot gets none.
					CommUtils.showDialog(mContext, -1, "绑定银行卡后才能申请提现"+"\n是否要绑定" +"银行卡？", "确定", "去绑定", "#FF8533",null,new View.OnClickListener() {
						@Override
						public void onClick(View v){
							// 跳转绑定银行卡
							CashOutBankcardbindActivity.actionStartActivityForResult(mContext,requestCodeForBindCard, CashOutBankcardbindActivity.fromNoCashout);
						}
					});
				}
				break;
		}
	}

	/**
	 * 功能：提现问题说明
	 */
	private void initListView() {
		// Starts with an empty list, which initData then fills from the cache and the network.
		mAdapter = new CommAdapter<QuestionHelpBean.HelpInfo>(mContext, new ArrayList<QuestionHelpBean.HelpInfo>(), R.layout.item_withdraw_question) {
			@Override
			public void convert(ViewHolder helper, final QuestionHelpBean.HelpInfo item) {
				// Each row shows the decoded title and content on two lines.
				helper.setText(R.id.withdraw_question, CommUtils.decode(item.title) + "\n" + CommUtils.decode(item.content));
			}
		};
		mListQuestion.setDividerHeight(0);
		mListQuestion.setAdapter(mAdapter);
	}

	/**
	 * 载入缓存
	 */
	private void initData() {
		Serializable seri = CacheManager.readObject(CacheKey);
		// Cached entries show at once, so the list is not empty while the request runs.
		if (seri != null) {
			QuestionHelpBean bean = (QuestionHelpBean) seri;
			mAdapter.setData(bean.helpInfo);
		}
		getCashOutQuestioneInfo();
	}

	/**
	 * 功能：提现问题的说明
	 */
	private void getCashOutQuestioneInfo() {
		BusUserInfo userInfo = CustomApplication.getBusUserinfo();// 获取个人信息

		// 配置数据 json
		JSONObject jsonObject = new JSONObject();
		JsonHelper.put(jsonObject, "userid", userInfo.user_id);
		JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jsonObject, "query_type", "2");			// 提现问题说明

		CustomApplication.HttpClient.networkHelper("queryHelpInfo", jsonObject, 1, false, new CopyOfNetworkHelper.HttpCallback() {
			@Override
			public void onSuccess(JSONObject result, int status) {
				// The fresh entries replace whatever came from the cache and are then saved for
				// the next opening.
				QuestionHelpBean keyHelpBean = GsonUtils.jsonToBean(result.toString(), QuestionHelpBean.class);
				/* 设置数据 */
				mAdapter.setData(keyHelpBean.helpInfo);
				/* 数据写入缓存 */
				CacheManager.saveObject(keyHelpBean, CacheKey);
			}

			// Both non-success callbacks are empty, so any cached list stays on screen.
			@Override
			public void onSucessData(int status) {

			}

			@Override
			public void onFailure(int status) {

			}
		}, mContext);
	}

	public static void actionStartActivity(Activity cxt) {
		Intent intent = new Intent(cxt, CashOutNoActivity.class);
		cxt.startActivity(intent);
	}

	public static void actionStartActivityForResult(Activity cxt,int requestCode) {
		Intent intent = new Intent(cxt, CashOutNoActivity.class);
		cxt.startActivityForResult(intent,requestCode);
	}

}
