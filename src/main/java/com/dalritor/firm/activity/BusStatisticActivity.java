/*
 * Shows daily and monthly sales statistics on a two-page ViewPager with a TopIndicator above it.
 * Data is loaded lazily: onCreate requests page 0, and selecting a page requests that page's data
 * only if none has arrived yet. Httpback parses the response by request number (4 for day, 5 for
 * month), sets that page's entry in fragmentsUpdateFlag and hands the bean to the adapter. The
 * adapter's notifyDataSetChanged together with POSITION_NONE makes the pager instantiate items
 * again, and instantiateItem then replaces the placeholder fragment with one carrying the bean,
 * once per page.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.ReportSaleByDayBean;
import com.dalritor.firm.bean.ReportSaleByMonthBean;
import com.dalritor.firm.fragment.BaseFragment;
import com.dalritor.firm.fragment.BusStatisticFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.TopIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusStatisticActivity extends BaseActivity implements TopIndicator.OnTopIndicatorListener {
	
	
	@ViewInject(R.id.view_pager_order)
	ViewPager mViewPage;

	@ViewInject(R.id.top_indicator_goods)
	TopIndicator mTopIndicator;

	/**
	 * Titles and icons are index-aligned with the pager: index 0 is the day page, index 1 the
	 * month page.
	 */
	String[] titleText = {"日统计", "月统计"};
	//选项之前的图
	int[] resIdRes = new int[]{
			R.drawable.bus_statistic_title_menu_01,
			R.drawable.bus_statistic_title_menu_02,};

	List<BaseFragment> fragments = new ArrayList<>();
	MyFragmentPagerAdapter adapter;
	//是否请求数据
	boolean[] fragmentsNetworkFlag = {false, false};
	/**
	 * Per-page flag that becomes true once that page's response has been parsed; both arrays must
	 * have one entry per page, matching getCount().
	 */
	boolean[] fragmentsUpdateFlag = {false, false};
	//网络请求的日or月
	int currentPage = 0;
	//日统计数据
	private ReportSaleByDayBean data;
	//月统计数据
	private ReportSaleByMonthBean monthData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_show_statistic, true);
		ViewUtils.inject(this);
		setTitle("统计信息");
		//商家出的红色线条
		mTopIndicator.setData(mContext, resIdRes, titleText, R.color.red_main_tab, 2);
		mTopIndicator.setOnTopIndicatorListener(this);
		// Highlights tab 0 so the indicator matches the pager's initial page.
		mTopIndicator.setTabsDisplay(this, R.color.red_main_tab, 0);
		adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
		mViewPage.setAdapter(adapter);
		mViewPage.setOnPageChangeListener(onViewChangeListener);
		// Only the day statistics are fetched at start; month data waits until page 1 is selected.
		httpGet(currentPage);
	}

	/**
	 * 动态改变Fragment，需要覆写FragmentPagerAdapter。
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		FragmentManager fm;
		ReportSaleByDayBean reportSaleByDayBean;
		ReportSaleByMonthBean reportSaleByMonthBean;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public int getCount() {
			// Fixed at 2 pages, the same length as the two flag arrays indexed by position.
			return 2;
		}

		//设置日统计数据
		public void setData(ReportSaleByDayBean data) {
			reportSaleByDayBean = data;
			notifyDataSetChanged();
		}

		//设置月统计数据
		public void setData(ReportSaleByMonthBean data) {
			reportSaleByMonthBean = data;
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			// Always returns a placeholder with type "default"; fragments carrying data are
			// created only in instantiateItem.
			Fragment fragment = new BusStatisticFragment();
			Bundle bundle = new Bundle();
			bundle.putString("type", "default");
			fragment.setArguments(bundle);
			return fragment;

		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every item as gone on each notifyDataSetChanged,
			// so instantiateItem runs again for the visible pages.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// The replacement is added under the old fragment's tag so FragmentPagerAdapter finds
			// it under the same tag afterwards.
			String fragmentTag = fragment.getTag();
			// Example: after the day response, update[0] is true and network[0] is false, so page
			// 0 is swapped; network[0] is then set to true, so later re-instantiations keep that
			// fragment.
			if (fragmentsUpdateFlag[position] && !fragmentsNetworkFlag[position]) {//加载所需要的Fragment数据
				FragmentTransaction ft = fm.beginTransaction();
				ft.remove(fragment);
				fragment = new BusStatisticFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "new");
				bundle.putInt("position", position);
				if (position == 0) {
					bundle.putSerializable("data", reportSaleByDayBean);
				} else {
					bundle.putSerializable("data", reportSaleByMonthBean);
				}
				fragment.setArguments(bundle);
				ft.add(container.getId(), fragment, fragmentTag);
				ft.attach(fragment);
				ft.commit();
				fragmentsNetworkFlag[position] = true;
			}
			return fragment;
		}
	}

	/**
	 * The request number passed to networkHelper (4 or 5) is what onSuccess switches on; the month
	 * request also sends the current four-digit year under "yeah_num".
	 */
	final void httpGet(int page) {
		JSONObject jb = new JSONObject();
		JsonHelper.put(jb, "userid", CustomApplication.getBusUserinfo().user_id);
		JsonHelper.put(jb, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jb, "firm_id", CustomApplication.getBusUserinfo().firm_id);
		if (page == 0) {//日统计
			CustomApplication.HttpClient.networkHelper("reportSaleByDay", jb, 4, true, new BusStatisticActivity.Httpback(), mContext);
		} else {//月统计
			JsonHelper.put(jb, "yeah_num", DateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy"));
			CustomApplication.HttpClient.networkHelper("reportSaleByMonth", jb, 5, true, new BusStatisticActivity.Httpback(), mContext);
		}

	}

	@Override
	protected void handleTitleBarLeftButtonEvent() {
		super.handleTitleBarLeftButtonEvent();
		this.finish();
	}

	public ViewPager.OnPageChangeListener onViewChangeListener = new ViewPager.OnPageChangeListener() {

		public void onPageSelected(int position) {
			mTopIndicator.setTabsDisplay(mContext, R.color.red_main_tab, position);
			mViewPage.setCurrentItem(position);
			currentPage = position;
			// fragmentsUpdateFlag is set only on a successful response, so reselecting a page
			// before its response arrives sends another request.
			if (!fragmentsUpdateFlag[position])//没有加载的请求网络
			{
				httpGet(currentPage);
			}

		}


		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}

	};


	/**
	 * Only moves the pager; onPageSelected then updates the highlight and triggers any fetch.
	 */
	public void onIndicatorSelected(int index) {
		mViewPage.setCurrentItem(index);

	}

	public class Httpback implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSucessData(int num) {

		}

		@Override
		public void onSuccess(JSONObject response, int num) {
			// num matches the request number given in httpGet.
			switch (num) {
				case 4://请求日统计
					data = GsonUtils.jsonToBean(response.toString(), ReportSaleByDayBean.class);
					fragmentsUpdateFlag[0] = true;
					adapter.setData(data);
					break;
				case 5://请求月统计
					monthData = GsonUtils.jsonToBean(response.toString(), ReportSaleByMonthBean.class);
					fragmentsUpdateFlag[1] = true;
					adapter.setData(monthData);
					break;
				default:
					break;
			}
		}

		/**
		 * A failure leaves the flag false, so selecting the page again retries the request.
		 */
		@Override
		public void onFailure(int failureType) {

		}

	}
}
