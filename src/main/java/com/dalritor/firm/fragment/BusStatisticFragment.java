/*
 * Shows a sales report passed in through the fragment arguments as a headline total and a list.
 * The report is either daily totals for a month or monthly totals for a year. Nothing is filled
 * unless the "type" argument is "new"; then "position" picks the daily (0) or monthly (any other)
 * bean stored under "data". Before the list reaches the adapter it is padded with zero-sale rows.
 * Every day up to the last reported one, or all twelve months, then gets a row.
 */
package com.dalritor.firm.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.BusItemStatisticAdapter;
import com.dalritor.firm.bean.ReportSaleByDayBean;
import com.dalritor.firm.bean.ReportSaleByMonthBean;
import com.dalritor.firm.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class BusStatisticFragment extends BaseFragment {

	@ViewInject(R.id.tv_show_month_all)
	private TextView mTvPriceAll;

	@ViewInject(R.id.lv_show_content)
	private ListView mLvShowContent;

	private ReportSaleByDayBean data;
	private ReportSaleByMonthBean monthData;
	BusItemStatisticAdapter adapter;
	
	@ViewInject(R.id.tv_year_select)
	private TextView mTvYearSelect;

	@Override
	public String getFragmentName() {
		return null;
	}

	private String tmpFlag;
	
	/**
	 * Report mode; onActivityCreated overwrites it from the "position" argument, replacing any
	 * value set earlier through setFragmentTag.
	 */
	private int tag = 0;//0，按日统计，1按月统计

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = getViews(inflater, R.layout.fragment_bus_statistic,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new BusItemStatisticAdapter(mContext);
		mLvShowContent.setAdapter(adapter);

		tmpFlag = getArguments().getString("type");
		if ("new".equals(tmpFlag)) {
			tag = getArguments().getInt("position");
			if(tag==0){
				data = (ReportSaleByDayBean) getArguments().getSerializable(
						"data");
				if (data.saleReportOfDay == null
						|| data.saleReportOfDay.size() == 0) {
					// 无按日统计数据
				} else {
					// Only the amount sits inside the font tag, so Html.fromHtml colors just the
					// figure.
					mTvPriceAll.setText(Html.fromHtml(data.curr_month
							+ "月总收入:<font color=\"#F74c3d\"> ￥" + data.sale_amount
							+ "</font>"));
					adapter.setData(getAllList(data), data.curr_month,0);
				}
			}else{
				
				monthData = (ReportSaleByMonthBean) getArguments().getSerializable(
						"data");
				
				mTvYearSelect.setVisibility(View.VISIBLE);
				mTvYearSelect.setText(monthData.curr_year);
				
				// Tapping the year only shows a toast; no other year is loaded.
				mTvYearSelect.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CommUtils.showToast(mContext, "未获取到其他年份数据");
					}
				});
				
				mTvPriceAll.setText(Html.fromHtml(monthData.curr_year
						+ "年总收入:<font color=\"#F74c3d\"> ￥" + monthData.sale_amount
						+ "</font>"));
				
				adapter.setDataMonth(getMonthAllList(monthData),1);
			}
		}
	}

	/**
	 * 按日统计数据：若最后一天的日期大于数据条数，则补全缺失日期（销量为0）
	 * @param data
	 * @return
	 */
	public  List<ReportSaleByDayBean.SaleReportOfDay> getAllList(ReportSaleByDayBean data){
		// Takes the last entry's day_num as the number of days, so the list must be sorted by day.
		// For example, days 1, 3 and 5 give currentDays 5, which is more than 3 entries. Five zero
		// rows are built and slots 0, 2 and 4 are replaced, leaving days 2 and 4 at zero. When no
		// day is missing, the bean's own list is returned, not a copy.
		int currentDays = 0;
		List<ReportSaleByDayBean.SaleReportOfDay> dayList = new ArrayList<ReportSaleByDayBean.SaleReportOfDay>();
		if(data.saleReportOfDay!=null&&data.saleReportOfDay.size()>0){
			currentDays =Integer.parseInt(data.saleReportOfDay.get(data.saleReportOfDay.size()-1).day_num);
		}
		
		if(currentDays>data.saleReportOfDay.size()){
			/**
			 * 初始化List的值
			 */
			for(int i=0;i<currentDays;i++){
				ReportSaleByDayBean.SaleReportOfDay emptyDay = new ReportSaleByDayBean.SaleReportOfDay();
				emptyDay.day_num = String.valueOf(i+1);
				emptyDay.is_curr_day = "0";
				emptyDay.sale_num = "0";
				dayList.add(emptyDay);
			}
			for(int i=0;i<data.saleReportOfDay.size();i++){
				int day = Integer.parseInt(data.saleReportOfDay.get(i).day_num);
				// day_num is 1-based; a value outside 1..currentDays makes set throw.
				dayList.set(day-1, data.saleReportOfDay.get(i));
			}
			
		}else{
			dayList = data.saleReportOfDay;
		}
		return dayList;
	}
	
	/***
	 * 没超过12个月的按年统计
	 * @param monthData
	 * @return
	 */
	public  List<ReportSaleByMonthBean.SaleReportOfMonth> getMonthAllList(ReportSaleByMonthBean monthData){
		// With fewer than twelve entries, twelve zero rows are built and each entry goes in by its
		// 1-based month_num, so months 2 and 7 fill slots 1 and 6. With twelve or more entries,
		// the bean's own list is returned as is.
		List<ReportSaleByMonthBean.SaleReportOfMonth> monthList = new ArrayList<ReportSaleByMonthBean.SaleReportOfMonth>();
		if(monthData.saleReportOfMonth.size()<12){
			for(int i=0;i<12;i++){
				ReportSaleByMonthBean.SaleReportOfMonth emptyMonth = new ReportSaleByMonthBean.SaleReportOfMonth();
				emptyMonth.month_num = String.valueOf(i+1);
				emptyMonth.sale_num = "0";
				monthList.add(emptyMonth);
			}
			for(int i=0;i<monthData.saleReportOfMonth.size();i++){
				int month = Integer.parseInt(monthData.saleReportOfMonth.get(i).month_num);
				monthList.set(month-1, monthData.saleReportOfMonth.get(i));
			}
			
		}else{
			monthList = monthData.saleReportOfMonth;
		}
		return monthList;
	}
	
	public void setFragmentTag(int tag){
		this.tag = tag;
		System.out.println("setFragmentTag"+tag);
	}

}
