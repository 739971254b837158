/*
 * Sizes four shop category buttons to the screen, lets the user pick one, shows a sub-category
 * grid for two of them, and passes the chosen code to the host activity on submit.
 * onActivityCreated must call initLocateView before initData and initTypeInfo. Only initLocateView
 * fills mRadioBtnArray and creates the shared adapter, which the later steps and the click
 * handlers rely on. Array index i stands for category code i+10: index 0 is "10", 1 is "11", 2 is
 * "12" and 3 is "13". These match the codes used in setChildValue and on submit.
 */
package com.dalritor.firm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusShopProcessActivity;
import com.dalritor.firm.adapter.BusShopTwoAdapter;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class BusShopTypeTwoFragment extends BaseFragment implements View.OnClickListener{
	
	@ViewInject(R.id.btn_submit)
	private Button mBtnSubmit;
	@ViewInject(R.id.tv_select_1)
	private LinearLayout mShowChildItem;
	@ViewInject(R.id.tv_select_2)
	private LinearLayout mShowChildItem2;
	@ViewInject(R.id.menu_near_shop)
	private RadioButton mRadioBtnNearShop;
	@ViewInject(R.id.menu_life_market)
	private RadioButton mRadioBtnLifeMarket;
	@ViewInject(R.id.menu_life_eat)
	private RadioButton mRadioBtnLifeEat;
	@ViewInject(R.id.menu_life_home_server)
	private RadioButton mRadioBtnHomeServer;
	
	/**
	 * Category buttons ordered by code minus 10; the slots stay null until initLocateView fills
	 * them.
	 */
	private RadioButton[] mRadioBtnArray = new RadioButton[4];
	
	List<TypeInfo.TypeCode> typeList;
	
	List<String> p_type_codeList = new ArrayList<String>();
	
	/**
	 * 标示是否有子项目
	 */
	private Boolean[] isHasChild = new Boolean[]{false,false,false,false};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = getViews(inflater, R.layout.fragment_bus_shop_type_two, container,false);
		ViewUtils.inject(this,view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initLocateView();
		initData();
		initTypeInfo();
	}
	
	/**
	 * Enables each button whose code (index plus 10) appears among the stored parent type codes,
	 * so a list holding "10" and "13" enables the life market and home service buttons. The list
	 * is cleared first so repeated calls don't pile up codes. It never disables a button.
	 */
	private void initTypeInfo(){
		List<TypeInfo> info = CommUtils.getTypeInfo(mContext);
		p_type_codeList.clear();
		for (int i = 0; i < info.size(); i++) {
			p_type_codeList.add(info.get(i).p_type_code);
		}
		
		for(int i=10;i<mRadioBtnArray.length+10;i++){
			for(int j=0;j<p_type_codeList.size();j++){
				if(String.valueOf(i).equals(p_type_codeList.get(j))){
					mRadioBtnArray[i-10].setEnabled(true);
				}
			}
		}
	}
	
	
	/**
	 * Makes every button a square 160/640 of the screen width, with a 60/640 left margin on the
	 * middle two, so the row scales from a 640-wide design. On a 1080 px screen that gives 270 px
	 * squares and 101 px gaps. It multiplies before dividing, since 160/640 alone is 0 in integer
	 * math.
	 */
	private void initLocateView(){
		LinearLayout.LayoutParams imgNearShop = (LinearLayout.LayoutParams)mRadioBtnNearShop.getLayoutParams();
		imgNearShop.width = SCREEN_WIDTH*160/640;
		imgNearShop.height = SCREEN_WIDTH*160/640;
		mRadioBtnNearShop.setLayoutParams(imgNearShop);
		
		
		LinearLayout.LayoutParams imgLifeMarket = (LinearLayout.LayoutParams)mRadioBtnLifeMarket.getLayoutParams();
		imgLifeMarket.width = SCREEN_WIDTH*160/640;
		imgLifeMarket.height = SCREEN_WIDTH*160/640;
		imgLifeMarket.leftMargin = SCREEN_WIDTH*60/640;
		mRadioBtnLifeMarket.setLayoutParams(imgLifeMarket);
		
		LinearLayout.LayoutParams imgLifeEat = (LinearLayout.LayoutParams)mRadioBtnLifeEat.getLayoutParams();
		imgLifeEat.width = SCREEN_WIDTH*160/640;
		imgLifeEat.height = SCREEN_WIDTH*160/640;
		imgLifeEat.leftMargin = SCREEN_WIDTH*60/640;
		mRadioBtnLifeEat.setLayoutParams(imgLifeEat);
		
		LinearLayout.LayoutParams imgHomeServer = (LinearLayout.LayoutParams)mRadioBtnHomeServer.getLayoutParams();
		imgHomeServer.width = SCREEN_WIDTH*160/640;
		imgHomeServer.height = SCREEN_WIDTH*160/640;
		mRadioBtnHomeServer.setLayoutParams(imgHomeServer);
		
		mRadioBtnArray[0] = mRadioBtnLifeMarket;
		mRadioBtnArray[1] = mRadioBtnNearShop;
		mRadioBtnArray[2] = mRadioBtnLifeEat;
		mRadioBtnArray[3] = mRadioBtnHomeServer;
		
		adapter = new BusShopTwoAdapter(mContext);
	}
	
	private void initData(){
		for(int i=0;i<mRadioBtnArray.length;i++){
			mRadioBtnArray[i].setOnClickListener(this);
		}
	}
	
	BusShopTwoAdapter adapter;
	/**
	 * Checks the clicked button and unchecks the other three so exactly one stays selected, then
	 * updates the sub-category panel for it.
	 */
	@Override
	public void onClick(View v) {
		for(int i=0;i<mRadioBtnArray.length;i++){
			if(v.getId() == mRadioBtnArray[i].getId()){
				mRadioBtnArray[i].setChecked(true);
			}else{
				mRadioBtnArray[i].setChecked(false);
			}
		}
		setChildValue(v);
	}
	
	
	
	/**
	 * 根据点击的主项设置当前类型，并显示其子项目
	 * @param v 被点击的主项按钮
	 */
	public void setChildValue(View v){
	
		// Codes 11 and 10 only set the adapter's current code and leave both panels as they were.
		// Codes 12 and 13 clear the current code and hide the other panel. They show their own
		// panel only when their sub-type list is non-empty.
		if(v.getId() == R.id.menu_near_shop){
			adapter.setCurrentItemCode("11");
			
		}else if(v.getId() == R.id.menu_life_market){
			adapter.setCurrentItemCode("10");
			
		}else if(v.getId() == R.id.menu_life_eat){
			adapter.setCurrentItemCode("");
			mShowChildItem2.setVisibility(View.GONE);
			typeList = CommUtils.getTypeList(mContext, 12);
			System.out.println("typeList长度为=="+typeList.size());
			if(typeList.size()==0){
				mShowChildItem.setVisibility(View.GONE);
			}else{
				isHasChild[2] = true;
				mShowChildItem.setVisibility(View.VISIBLE);
				TextView mTvJiao = (TextView)mShowChildItem.findViewById(R.id.tv_jian_jiao);
				// Puts the pointer under the clicked button: its right edge minus 80/640 and
				// 15/640 of the screen width. On a 640 px screen with the right edge at 400, that
				// is 400 - 80 - 15 = 305. getRight is read at click time, after layout.
				initJiao(mTvJiao,mRadioBtnLifeEat.getRight() - SCREEN_WIDTH*80/640 -SCREEN_WIDTH*15/640);
				
				GridView gridView = (GridView)mShowChildItem.findViewById(R.id.bus_home_line_gridview);
				// Both panels hold a grid with the same id and share one adapter, so switching
				// between codes 12 and 13 just rebinds it to the new list.
				gridView.setAdapter(adapter);
				adapter.setData(typeList);
			}
			
		}else if(v.getId() == R.id.menu_life_home_server){
			adapter.setCurrentItemCode("");
			mShowChildItem.setVisibility(View.GONE);
			typeList = CommUtils.getTypeList(mContext, 13);
			System.out.println("typeList长度为=="+typeList.size());
			if(typeList.size()==0){
				mShowChildItem2.setVisibility(View.GONE);
			}else{
				isHasChild[3] = true;
				mShowChildItem2.setVisibility(View.VISIBLE);
				TextView mTvJiao = (TextView)mShowChildItem2.findViewById(R.id.tv_jian_jiao);
				initJiao(mTvJiao,mRadioBtnHomeServer.getRight() - SCREEN_WIDTH*80/640 -SCREEN_WIDTH*15/640);
				
				GridView gridView = (GridView)mShowChildItem2.findViewById(R.id.bus_home_line_gridview);
				gridView.setAdapter(adapter);
				adapter.setData(typeList);
			}
		}
	}
	
	
	
	
	/**
	 * Sizes the pointer to 30/640 by 14/640 of the screen width, which is 50 by 23 px at 1080 px,
	 * then applies the given left margin.
	 */
	private void initJiao(TextView v, int leftmargin) {
		LinearLayout.LayoutParams imgJiao= (LinearLayout.LayoutParams)v.getLayoutParams();
		imgJiao.width = SCREEN_WIDTH*30/640;
		imgJiao.height = SCREEN_WIDTH*14/640;
		imgJiao.leftMargin = leftmargin;
		v.setLayoutParams(imgJiao);
	}


	/**
	 * The code is "10" only when the life market button is checked; any other state, including
	 * none checked, sends "11". The host must be a BusShopProcessActivity or the cast throws.
	 * Checking its third process tab moves the flow on.
	 */
	@OnClick({R.id.btn_submit})
	public void click(View view){
		switch (view.getId()) {
			case R.id.btn_submit:
			//提交
				if(mRadioBtnArray[0].isChecked()){
					//生活超市
					adapter.setCurrentItemCode("10");
				}else{
					//近点小店
					adapter.setCurrentItemCode("11");
				}
				
				((BusShopProcessActivity)mContext).firm_type = adapter.getCurrentItemCode();
				((RadioButton)((BusShopProcessActivity)mContext).processTabGroup.getChildAt(2)).setChecked(true);
				break;
			default:
				break;
		}
	}
	
}
