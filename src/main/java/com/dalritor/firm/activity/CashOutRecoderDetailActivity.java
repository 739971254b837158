/*
 * Shows the signed-in user's cash-out records in a list that loads once from the "cashmoneylist"
 * request when the screen opens. An EmptyLayout covers the list. It is set to type 2 before each
 * request, to 4 or 3 when data arrives, and to 1 when the callback reports no data or failure.
 * Tapping it repeats the request. Each row shows the date, the amount in red, a status text chosen
 * from cashout_status, the masked card number and the estimated date.
 */
package com.dalritor.firm.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.CommAdapter;
import com.dalritor.firm.adapter.ViewHolder;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.CashOutDetailBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashOutRecoderDetailActivity extends BaseActivity {

	/**
	 * Starts with an empty list; getCashOutRecoder replaces its contents with the server list.
	 */
	private CommAdapter<CashOutDetailBean.CashRecoder> mAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private EmptyLayout errorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashout_recoder);
		setTitle("提现详情");
		init();
		getCashOutRecoder();
	}
 

	private void init() {
		initEmptyView();
		initListView();
	}

	private void initListView() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.listview);
		// Pulling is turned off, so the list loads only on open or when the empty layout is
		// tapped.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		final ListView lv = mPullRefreshListView.getRefreshableView();

		// Divider and list background share one grey, and the divider is 8dp high.
		lv.setDivider(new ColorDrawable(Color.parseColor("#F0f0f0")));
		lv.setDividerHeight(DensityUtil.dip2px(mContext, 8));
		// 通过背景来模仿分割线
		mPullRefreshListView.setBackgroundColor(Color.parseColor("#F0f0f0"));

		List<CashOutDetailBean.CashRecoder> listDatas = new ArrayList<CashOutDetailBean.CashRecoder>();

		mAdapter = new CommAdapter<CashOutDetailBean.CashRecoder>(mContext,
				listDatas, R.layout.item_cashout_recoder) {

			@Override
			public void convert(ViewHolder helper, final CashOutDetailBean.CashRecoder cashOutInfo) {
				helper.setText(R.id.cashout_date,
						DateUtil.getStringByFormat(cashOutInfo.create_time,DateUtil.dateFormatYMDPoint));
				TextView cashout_amount = (TextView) helper.getView(R.id.cashout_amount);
				cashout_amount.setText(Html.fromHtml("<font color=\"#e92525\">￥" + cashOutInfo.cash_money
						+ "</font>元"));
				
				
				// Codes 0, 1 and 2 map to processing, withdrawn and failed. Any other code sets no
				// text, so a recycled row keeps the status it showed before.
				if("0".equals(cashOutInfo.cashout_status)) {
					helper.setText(R.id.cashout_status,"处理中");
				} else if("1".equals(cashOutInfo.cashout_status)) {
					helper.setText(R.id.cashout_status,"已提现");
				} else if("2".equals(cashOutInfo.cashout_status)) {
					helper.setText(R.id.cashout_status,"提现失败");
				}
				
				helper.setText(R.id.cashout_bank_num,
						formatString(cashOutInfo.bank_card));
				helper.setText(R.id.cashout_bank_info,
						CommUtils.decode(cashOutInfo.type_name));
				helper.setText(R.id.cashout_expect_date,
						DateUtil.getStringByFormat(cashOutInfo.estimated_time,DateUtil.dateFormatYMD, DateUtil.dateFormatYMDGBK));
			}
		};

		mPullRefreshListView.setAdapter(mAdapter);
	}

	private void initEmptyView() {
		errorLayout = (EmptyLayout) findViewById(R.id.error_layout);
		errorLayout.setErrorType(2);
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(2);
				getCashOutRecoder();
			}
		});
	}

	private void getCashOutRecoder() {
		BusUserInfo busUserInfo = CustomApplication.getBusUserinfo();
		JSONObject joParams = new JSONObject();
		JsonHelper.put(joParams, "userid", busUserInfo.user_id);
		JsonHelper.put(joParams, "uuid",
				CustomApplication.getDeviceId_2());
		JsonHelper.put(joParams, "s_property_id", "");

		CustomApplication.HttpClient.networkHelper("cashmoneylist", joParams,
                1,false,new CopyOfNetworkHelper.HttpCallback() {
            @Override
            public void onSuccess(JSONObject result,int type) {
                CashOutDetailBean cashOutDetailBean = GsonUtils
                        .jsonToBean(result.toString(), CashOutDetailBean.class);
                // The list goes to the adapter before it is checked. Type 3 is set only for a
                // non-null empty list, so a missing list leaves type 4 showing.
                mAdapter.setData(cashOutDetailBean.cashoutList);
                errorLayout.setErrorType(4);
                if (cashOutDetailBean.cashoutList != null
                        && cashOutDetailBean.cashoutList.size() == 0) {
                    errorLayout.setErrorType(3);
                }
            }

            @Override
            public void onSucessData(int type) {
				errorLayout.setErrorType(1);

			}

            @Override
            public void onFailure(int type) {
				errorLayout.setErrorType(1);

			}
        },mContext);
	}

	/**
	 * Masks a card number and groups it in fours. For "1234567812345678" (16 characters), the
	 * first 12 become stars, giving "**** **** **** 5678". For a 19-character number such as
	 * "1234567812345678901", the first 16 become stars and the last 3 stay, giving "**** **** ****
	 * **** 901". The input must be non-null and at least four characters long.
	 */
	public String formatString(String code) {

		int length = code.length();

		String maskedCode = code.replace(code.substring(0, length - 4),
				"************");

		if (length == 19) {
			// The masked string is rebuilt from the original code, not from the 12-star result
			// above it.
			maskedCode = code.replace(code.substring(0, length - 3),
					"****************");
		}

		StringBuffer sb = new StringBuffer();
		// The space goes before every fourth character after the first, so groups are split
		// without a leading space.
		for (int i = 0; i < maskedCode.length(); i++) {
			if (i != 0 && i % 4 == 0) {
				sb.append(" ");
			}
			sb.append(maskedCode.substring(i, i + 1));
		}
		return sb.toString().trim();
	}

}
