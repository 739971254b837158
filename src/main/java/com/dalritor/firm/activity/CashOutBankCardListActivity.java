/*
 * Shows the bank cards the user has bound for cash-out, either to pick one for a withdrawal or to
 * manage them, depending on the "from" extra. onCreate stores that extra in the static fromSource,
 * sets up the empty-state layout and list, then requests the cards from "firmbank"; the response
 * replaces the adapter data and picks an EmptyLayout type. Tapping a card copies its id, number
 * and bank name into CustomApplication.moneyRecordInfo and closes the screen. The title-bar button
 * opens the binding screen for a result, and a result code of 101 from it reloads the list.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.BankCardAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.CashOutBankCardBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.EmptyLayout;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 描述:银行卡列表或选择银行卡
 */
public class CashOutBankCardListActivity extends BaseActivity {

	private EmptyLayout errorLayout;
	private PullToRefreshListView mPullRefreshListView;

	private BankCardAdapter mAdapter;
	private ILoadingLayout mHeaderLoadingLayout;

	private ILoadingLayout mFooterLoadingLayout;

	private ArrayList<CashOutBankCardBean.BankCard> mListDatas;

	/**
	 * Static, so it holds the last caller's source across instances; initTittle overwrites it on
	 * each creation, and it is passed on to the binding screen.
	 */
	public static String fromSource="";
	public static String fromApplyCashout="CashOutApplyActivity";
	public static String fromMyMoney="MyMoneyActivtiy";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_money);
		initTittle();
		init();
		getCashOutList();
	}
	
	@Override
	protected void handleTitleBarRightButtonEvent() {
		// Passes the same source on so the binding screen can choose where to go after success;
		// when the source is the apply screen, this list closes at once and the binding screen
		// later opens CashOutApplyActivity itself.
		CashOutBankcardbindActivity.actionStartActivityForResult(this, 1, fromSource);

		if(fromApplyCashout.equals(fromSource))
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: 101 is what CashOutBankcardbindActivity sets
		// after binding from the money screen, so the list is fetched again, while any other
		// result leaves the list as it is.
		switch (resultCode) {
			case 101 :
				getCashOutList();
				break;
	
			default :
				break;
		}
	}

	/**
	 * 功能：初始化UI层
	 */
	private void init() {
		initEmptyView();
		initListView();
	}

	/**
	 * 功能：初始化空界面
	 */
	private void initEmptyView() {
		errorLayout = (EmptyLayout) findViewById(R.id.error_layout);
		// The retry click below sets this same type again before refetching, and getCashOutList
		// later replaces it with 1, 3 or 4 depending on the response.
		errorLayout.setErrorType(2);
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(2);
				getCashOutList();
			}
		});
	}

	/**
	 * 功能：设置listview属性
	 */
	private void initListView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.listview);
		// Pull-to-refresh is off, so reloads happen only through the error layout click or a 101
		// result.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		// Scales spacing against a 640-wide design: on a 1080-pixel screen 1080*20/640 gives 33
		// (integer division drops the .75), and the divider height below gives 16.
		int paddingSize = SCREENWIDTH * 20 / 640;
		actualListView.setPadding(paddingSize, 0, paddingSize, paddingSize);
		actualListView.setDivider(new ColorDrawable(Color.TRANSPARENT));// 设置分割线透明
		actualListView.setDividerHeight(SCREENWIDTH * 10 / 640);

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
				// The chosen card reaches callers only through the shared moneyRecordInfo, since
				// no result is set before finish.
				CashOutBankCardBean.BankCard card = (CashOutBankCardBean.BankCard) parent.getAdapter().getItem(position);
				CustomApplication.moneyRecordInfo.c_firm_bankcard_id=card.id;
				CustomApplication.moneyRecordInfo.bank_card=card.bank_card;
				CustomApplication.moneyRecordInfo.bank_name=card.bank_name;
				finish();
			}
		});

		mListDatas=new ArrayList<CashOutBankCardBean.BankCard>();
		mAdapter = new BankCardAdapter(CashOutBankCardListActivity.this, mListDatas);
		mPullRefreshListView.setAdapter(mAdapter);
	}

	/**
	 * 功能：标题栏编辑
	 */
	private void initTittle() {
		// Null when started without the extra; then neither title branch matches and only the
		// right button params are set.
		fromSource=getIntent().getStringExtra("from");
		setRightButtonParams();//右侧按钮

		//标题
		if(fromApplyCashout.equals(fromSource))
			setTitle("选择银行卡", R.drawable.icon_add);
		else if(fromMyMoney.equals(fromSource))
			setTitle("银行卡管理", R.drawable.icon_add);
	}

	/**
	 * 功能：获取银行卡列表
	 */
	private void getCashOutList() {
		BusUserInfo userInfo = CustomApplication.getBusUserinfo();// 获取个人信息

		// 配置数据 json
		JSONObject jsonObject = new JSONObject();
		JsonHelper.put(jsonObject, "userid", userInfo.user_id);
		JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jsonObject, "s_property_id", "");

		CustomApplication.HttpClient.networkHelper("firmbank", jsonObject, 1, false,
				new CopyOfNetworkHelper.HttpCallback() {
					@Override
					public void onSuccess(JSONObject result, int status) {
						CashOutBankCardBean bankCardBean = GsonUtils.jsonToBean(result.toString(),
								CashOutBankCardBean.class);
						// The parsed list goes to the adapter directly, whether or not it is null.
						mAdapter.setData(bankCardBean.firmbankcardList);
						// Type 4 is the default after a success and is replaced by type 3 only
						// when the list exists and has no entries, so a null list keeps type 4.
						errorLayout.setErrorType(4);
						if(bankCardBean.firmbankcardList != null&&bankCardBean.firmbankcardList.size() == 0)
							errorLayout.setErrorType(3);
					}

					@Override
					public void onSucessData(int status) {
						// Both non-success callbacks set type 1, and clicking that layout retries
						// the request.
						errorLayout.setErrorType(1);
					}

					@Override
					public void onFailure(int status) {
						errorLayout.setErrorType(1);
					}
				}, mContext);
	}

	public static void actionStartActivity(Context cxt, String from) {
		Intent intent = new Intent(cxt, CashOutBankCardListActivity.class);
		intent.putExtra("from", from);
		cxt.startActivity(intent);
	}

	public static void actionStartActivityForResut(Activity cxt, int requestCode, String from) {
		Intent intent = new Intent(cxt, CashOutBankCardListActivity.class);
		intent.putExtra("from", from);
		cxt.startActivityForResult(intent, requestCode);
	}


}
