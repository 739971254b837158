/*
 * Shows the firm's income grouped by month, with that month's days under each group, and opens the
 * detail screen for a day when its row is tapped. onCreate injects the views, wires the list and
 * then calls httpGetList, which posts the user, device and firm ids and shows the spinner.
 * GetListBack parses the reply into the shared bean field, which the adapter and click listener
 * read on every call. It then installs a fresh adapter, adds a footer once and expands the groups.
 * Each callback path ends in loadingComplete, which brings back the refresh icon and makes a tap
 * on it repeat the request.
 */
package com.dalritor.firm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.IncomeBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class IncomeListActivity extends BaseActivity {

	@ViewInject(R.id.imageView)
	private ImageView imageView;

	@ViewInject(R.id.progressBar)
	private ProgressBar progressBar;
	
	private PinnedHeaderExpandableListView expandableListView;// 带顶部栏的可折叠的listview
	private MyexpandableListAdapter adapter;
	@ViewInject(R.id.noData)
	private RelativeLayout noData;
	
	/**
	 * Latest parsed reply. The adapter and the child-click listener both index straight into its
	 * firmcoutList, so it must be assigned before any adapter is attached.
	 */
	private IncomeBean bean;
	private ArrayList<IncomeBean.Month> months = new ArrayList<IncomeBean.Month>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list, true);
		// Fills the @ViewInject fields. It must run before initView uses noData and before
		// httpGetList calls isLoading, which touches imageView and progressBar.
		ViewUtils.inject(this);
		setTitle("收入明细");
		initView();
		httpGetList();
	}
	
	private void initView(){
		expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.expandablelist);
		// While no adapter is set, or the adapter reports no groups, the list is hidden and noData
		// shows instead.
		expandableListView.setEmptyView(noData);
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View view, final int groupPosition,
					final int childPosition, long id) {
				Intent intent = new Intent(IncomeListActivity.this, IncomeListDetailActivity.class);
				// Group and child positions are used as direct indexes into firmcoutList and
				// daylist, the same indexing the adapter uses. The chosen Day travels as the
				// "data" extra, which IncomeListDetailActivity reads back with
				// getSerializableExtra.
				intent.putExtra("data", bean.firmcoutList.get(groupPosition).daylist.get(childPosition));
				startActivity(intent);
				return false;
			}
		});
	}
	
	void httpGetList() {
		JSONObject jsonObject = new JSONObject();
		JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
		JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
		
		CustomApplication.HttpClient.networkHelper("queryFirmCountList", jsonObject, 2, false, new GetListBack(), mContext);
		isLoading();
	}

	class GetListBack implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSuccess(JSONObject result, int operation_type) {
			// Each success replaces bean outright. The adapter holds no copy of its own, so its
			// views follow whatever bean now holds.
			bean = GsonUtils.jsonToBean(result.toString(), IncomeBean.class);
			// With no months, no adapter or footer is built and only the loading state is cleared.
			if (bean.firmcoutList.size()>0) {
				TextView tv = new TextView(IncomeListActivity.this);
				tv.setText("查询更多账单，请进入后台系统");
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundColor(Color.WHITE);
				tv.setPadding(0, 15, 0, 15);
				tv.setTextColor(0xffc0c0c0);
				// A reload keeps the footer added by the first load.
				if (expandableListView.getFooterViewsCount() == 0) {
					expandableListView.addFooterView(tv);
				}
				
				// A new adapter is attached on every load instead of notifying the old one.
				// setAdapter starts with all groups collapsed, which is why the expand loop
				// follows.
				adapter = new MyexpandableListAdapter(IncomeListActivity.this);
				expandableListView.setAdapter(adapter);
				// After setAdapter every group is collapsed, so getCount gives the visible row
				// count. Indexes 0 to getCount()-1 are expanded so the day rows show without a
				// tap.
				int groupCount = expandableListView.getCount();
				for (int i = 0; i < groupCount; i++) {
            	expandableListView.expandGroup(i);
				}
			}
			loadingComplete();
		}

		@Override
		public void onFailure(int errorno) {
			loadingComplete();
		}
		

		@Override
		public void onSucessData(int operation_type) {
			loadingComplete();
		}
	}

	class MyexpandableListAdapter extends BaseExpandableListAdapter {
		private Context context;
		private LayoutInflater inflater; 
		
		public MyexpandableListAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
		
		public int getGroupCount() {
			return bean.firmcoutList.size();
		}

		public int getChildrenCount(int groupPosition) {
			// Returns 0 when the position equals the group count. Otherwise it returns the number
			// of days in that month.
			return groupPosition==bean.firmcoutList.size() ? 0: bean.firmcoutList.get(groupPosition).daylist.size();
		}

		public Object getGroup(int groupPosition) {
			return bean.firmcoutList.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			return bean.firmcoutList.get(groupPosition).daylist.get(childPosition);
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return true;
		}

		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupHolder holder;
			if (convertView == null) {
				holder = new GroupHolder();
				// Inflated without a parent. The holder is stored in the view's tag so that
				// recycled rows skip the findViewById lookups.
				convertView = inflater.inflate(R.layout.item_income_header, null);
				holder.month = (TextView) convertView.findViewById(R.id.month);
				holder.monthIncome = (TextView) convertView.findViewById(R.id.monthIncome);
				convertView.setTag(holder);
			} else {
				holder = (GroupHolder) convertView.getTag();
			}
			holder.month.setText(bean.firmcoutList.get(groupPosition).month+"月");
			holder.monthIncome.setText(bean.firmcoutList.get(groupPosition).total);
			return convertView;
		}

		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ChildHolder holder;
			if (convertView == null) {
				holder = new ChildHolder();
				convertView = inflater.inflate(R.layout.item_income, null);
				holder.month = (TextView) convertView.findViewById(R.id.month);
				holder.day = (TextView) convertView.findViewById(R.id.day);
				holder.dayIncome = (TextView) convertView.findViewById(R.id.dayIncome);
				holder.dealNumber = (TextView) convertView.findViewById(R.id.dealNumber);
				convertView.setTag(holder);
			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			
			holder.month.setText(bean.firmcoutList.get(groupPosition).month+"月");
			// Takes the characters at indexes 8 and 9 of the day string, so the string needs at
			// least 10 characters. In a yyyy-MM-dd string these are the two day digits.
			holder.day.setText(bean.firmcoutList.get(groupPosition).daylist.get(childPosition).day.substring(8, 10)+"日");
			holder.dayIncome.setText(bean.firmcoutList.get(groupPosition).daylist.get(childPosition).money);
			holder.dealNumber.setText("共"+bean.firmcoutList.get(groupPosition).daylist.get(childPosition).count+"笔交易");
			
			return convertView;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * 分组father数据Holder类
	 */
	class GroupHolder {
		TextView  month, monthIncome; 
	}

	/**
	 * 孩子（每个分组内部的每一项）数据Holder类
	 */
	class ChildHolder {
		TextView  month, day, dayIncome, dealNumber;
	}
	
	/**
	 * Hides the refresh icon and shows the spinner while a request is in flight; loadingComplete
	 * reverses this.
	 */
	public void isLoading(){
		imageView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void loadingComplete(){
		imageView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		// A new listener is set on every completion and replaces the previous one. Tapping the
		// icon re-runs httpGetList, which rebuilds the adapter from the new reply.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				httpGetList();
			}
		});
	}
}
