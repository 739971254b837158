/*
 * Lists the single transactions for one day chosen on the income list, and pages more of them in
 * with pull-down and pull-up. The Day received in the "data" extra fills the header and supplies
 * the time field sent with every queryFirmDayList request. firstData sends operate_type "default"
 * with empty times and replaces the list contents. refreshData ("down") prepends results and
 * moreData ("up") appends them, each sending the start_time and end_time saved from the last
 * reply. Every successful reply overwrites those two values, and the way the first load ends
 * decides whether pulling is enabled.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.CommAdapter;
import com.dalritor.firm.adapter.ViewHolder;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.IncomeBean;
import com.dalritor.firm.bean.IncomeDetailBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.utils.GsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeListDetailActivity extends BaseActivity {

	@ViewInject(R.id.imageView)
	private ImageView imageView;

	@ViewInject(R.id.progressBar)
	private ProgressBar progressBar;
	@ViewInject(R.id.noData)
	private RelativeLayout noData;

	@ViewInject(R.id.ptrListView)
	private PullToRefreshListView ptrListView;

	/**
	 * Backing list handed to the adapter in initView. The callbacks change it in place and then
	 * notify, so the field must not be reassigned afterwards.
	 */
	private ArrayList<IncomeDetailBean.Day> datas;
	private CommAdapter<IncomeDetailBean.Day> adapter;

	private ILoadingLayout mHeaderLoadingLayout;
	private ILoadingLayout mFooterLoadingLayout;
	
	
	IncomeBean.Month.Day day;
	@ViewInject(R.id.month)
	TextView date;
	@ViewInject(R.id.monthIncome)
	TextView income;
	private IncomeDetailBean bean;
	/**
	 * Paging values echoed back to the server. They stay empty until the first successful reply
	 * sets them from bean.start_time and bean.end_time.
	 */
	private String start_time = "";
	private String end_time = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list_detail, true);
		ViewUtils.inject(this);
		// The extra is cast without a null check. If it is missing, initViewWithLocalData fails
		// when it reads day.day.
		day = (IncomeBean.Month.Day) getIntent().getSerializableExtra("data");
		initViewWithLocalData();
		setTitle("收入明细");
		initView();
		firstData();
	}

	private void initViewWithLocalData() {
		String dayStr = day.day;
		// Indexes 5–6 and 8–9 of the day string give the month and day digits in a yyyy-MM-dd
		// layout, so the string needs at least 10 characters.
		date.setText(dayStr.substring(5, 7) + "月" + dayStr.substring(8, 10) + "日");
		income.setText(day.money);
	}

	public void initView() {
		datas = new ArrayList<IncomeDetailBean.Day>();
		adapter = new CommAdapter<IncomeDetailBean.Day>(IncomeListDetailActivity.this, datas, R.layout.item_income_list_detail) {
			@Override
			public void convert(final ViewHolder helper, IncomeDetailBean.Day item) {
				helper.setText(R.id.orderNumber, item.order_water);
				helper.setText(R.id.dealMoney, item.money+"元");
				// create_time is parsed as a long, so a non-numeric value throws
				// NumberFormatException while the row is being drawn.
				helper.setText(R.id.dealTime, DateUtil.getStringByFormat(Long.parseLong(item.create_time),DateUtil.dateFormatYMDHM));
			}
		};
		ptrListView.getRefreshableView().setSelector(R.drawable.list_selector);
		ptrListView.setAdapter(adapter);

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				firstData();
			}
		});
		// noData shows in place of the list while datas is empty.
		ptrListView.setEmptyView(noData);

		ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		});

		ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Update the LastUpdatedLabel
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// The header's last-updated label is set to the current date and time,
				// abbreviated, just before the refresh request goes out.
				mHeaderLoadingLayout.setLastUpdatedLabel(label);
				refreshData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				moreData();
			}
		});

		// The proxies are fetched after the refresh listener is registered. The listener only
		// reads mHeaderLoadingLayout when a pull happens, and by then the field is set.
		mHeaderLoadingLayout = ptrListView.getLoadingLayoutProxy(true, false);
		mFooterLoadingLayout = ptrListView.getLoadingLayoutProxy(false, true);
		mFooterLoadingLayout = ptrListView.getLoadingLayoutProxy(false, true);
	}

	private void firstData() {
		JSONObject joParams = new JSONObject();
		try {
			joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
			joParams.put("uuid", CustomApplication.getDeviceId_2());
			joParams.put("firmid", CustomApplication.getBusUserinfo().firm_id);
			joParams.put("time", day.day);
			joParams.put("operate_type", "default");
			joParams.put("start_time", "");
			joParams.put("end_time", "");
			CustomApplication.HttpClient.networkHelper("queryFirmDayList", joParams, 0, false, new FirstBack(), this);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only the first load uses the spinner. Pulls rely on the list's own indicator, which the
		// callbacks end with onRefreshComplete.
		isLoading();
	}
	private void refreshData() {
		JSONObject joParams = new JSONObject();
		try {
			joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
			joParams.put("uuid", CustomApplication.getDeviceId_2());
			joParams.put("firmid", CustomApplication.getBusUserinfo().firm_id);
			joParams.put("time", day.day);
			// The down and up requests differ from each other only in operate_type and in the
			// callback that merges the result.
			joParams.put("operate_type", "down");
			joParams.put("start_time", start_time);
			joParams.put("end_time", end_time);
			CustomApplication.HttpClient.networkHelper("queryFirmDayList", joParams, 0, false, new RefreshBack(), this);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void moreData() {
		JSONObject joParams = new JSONObject();
		try {
			joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
			joParams.put("uuid", CustomApplication.getDeviceId_2());
			joParams.put("firmid", CustomApplication.getBusUserinfo().firm_id);
			joParams.put("time", day.day);
			joParams.put("operate_type", "up");
			joParams.put("start_time", start_time);
			joParams.put("end_time", end_time);
			CustomApplication.HttpClient.networkHelper("queryFirmDayList", joParams, 0, false, new MoreBack(), this);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void isLoading() {
		imageView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void loadingComplete() {
		imageView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public class FirstBack implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSuccess(JSONObject result, int operation_type) {
			bean = GsonUtils.jsonToBean(result.toString(),IncomeDetailBean.class);
			// Clearing before adding makes a repeat load from the refresh icon replace the rows
			// rather than duplicate them.
			datas.clear();
			datas.addAll(bean.daylist);
			adapter.notifyDataSetChanged();

			start_time = "" + bean.start_time;
			end_time = "" + bean.end_time;
			// Pulling in both directions is enabled only after a first load succeeds. The other
			// two paths disable it, so refreshData and moreData can't run without saved paging
			// values.
			ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
			loadingComplete();
		}

		@Override
		public void onFailure(int errorno) {
			ptrListView.setMode(PullToRefreshBase.Mode.DISABLED);
			loadingComplete();
		}

		@Override
		public void onSucessData(int operation_type) {
			ptrListView.setMode(PullToRefreshBase.Mode.DISABLED);
			loadingComplete();
		}

	}

	public class RefreshBack implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSuccess(JSONObject result, int operation_type) {
			bean = GsonUtils.jsonToBean(result.toString(), IncomeDetailBean.class);
			// Inserting at index 0 puts the newly returned rows on top, keeping their order as
			// received.
			datas.addAll(0, bean.daylist);
			adapter.notifyDataSetChanged();

			start_time = "" + bean.start_time;
			end_time = "" + bean.end_time;
			// Every path in RefreshBack and MoreBack calls onRefreshComplete. Without it the pull
			// indicator would keep spinning.
			ptrListView.onRefreshComplete();
		}

		@Override
		public void onFailure(int errorno) {
			ptrListView.onRefreshComplete();
		}

		@Override
		public void onSucessData(int operation_type) {
			ptrListView.onRefreshComplete();
		}

	}

	public class MoreBack implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSuccess(JSONObject result, int operation_type) {
			bean = GsonUtils.jsonToBean(result.toString(), IncomeDetailBean.class);
			// Appended at the end, after the rows already shown.
			datas.addAll(bean.daylist);
			adapter.notifyDataSetChanged();

			start_time = "" + bean.start_time;
			end_time = "" + bean.end_time;
			ptrListView.onRefreshComplete();
		}

		@Override
		public void onFailure(int errorno) {
			ptrListView.onRefreshComplete();
		}

		@Override
		public void onSucessData(int operation_type) {
			ptrListView.onRefreshComplete();
		}

	}


}
