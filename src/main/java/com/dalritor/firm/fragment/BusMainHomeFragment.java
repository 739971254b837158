/*
 * Builds a merchant home screen: a header with this month's and today's sales totals, and a
 * three-column grid of tiles that open other screens. When the view is created it sizes the header
 * and margins in proportion to the screen, then fills the grid. The employee tile is added only
 * when the current user's is_storekeeper is "1". Each resume scrolls back to the top and, for such
 * users, requests the sales totals, which HttpBack writes into the two price labels. Tile taps are
 * routed by each tile's tag constant, and the arrow image opens MainActivity.
 */
package com.dalritor.firm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusBusinessStoreInfoActivity;
import com.dalritor.firm.activity.BusCommentActivity;
import com.dalritor.firm.activity.BusEmployeeInfoListActivity;
import com.dalritor.firm.activity.BusGoodsManageActivity;
import com.dalritor.firm.activity.BusMyOrderActivity;
import com.dalritor.firm.activity.BusSystemNoticeListActivity;
import com.dalritor.firm.activity.MainActivity;
import com.dalritor.firm.adapter.PropertyServiceFunctionAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.GridViewItem;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.BadgeView;
import com.dalritor.firm.view.LineGridView;
import com.dalritor.firm.view.camera.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusMainHomeFragment extends BaseFragment{

	//首页按钮id
	public static final int bus_business_store=1;//店铺信息
	/**
	 * Tile tags go into each GridViewItem and are switched on in onItemClickListener, so every
	 * value must stay distinct; bus_scan has a case there, but initView adds no tile with it.
	 */
	public static final int bus_customer_order=2;//客户订单
	public static final int bus_produce_add=3;//添加产品
	public static final int bus_system_notice=4;//系统公告
	public static final int bus_comment_info=5;//查看评论
	public static final int bus_scan = 6;//扫一扫
	public static final int bus_employee_info=7;//员工信息维护
	/**
	 * Set from CustomApplication in initView; the storekeeper checks read CustomApplication
	 * directly instead.
	 */
	BusUserInfo userInfo;
	
	@ViewInject(R.id.bus_home_arrow)
	private ImageView imgArrow;
	
	@ViewInject(R.id.bus_home_scrollview)
	private ScrollView scrollView;
	
	@ViewInject(R.id.bus_home_top)
	private RelativeLayout layoutTop;
	
	@ViewInject(R.id.bus_home_layout_total_price)
	private LinearLayout layoutMonthTotalPrice;
	
	@ViewInject(R.id.bus_home_total_price)
	private TextView textMonthTotalPrice;
	
	@ViewInject(R.id.bus_home_lable2)
	private TextView textLable2;
	
	@ViewInject(R.id.bus_home_today_total_price)
	private TextView textTodayTotalPrice;
	
	@ViewInject(R.id.bus_home_line_gridview)
	private LineGridView lineGridview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = getViews(inflater, R.layout.fragment_bus_main_home, null, false);
		// Binds the @ViewInject fields and the @OnClick and @OnItemClick handlers to this view;
		// every method below depends on those fields, so this must run before onViewCreated uses
		// them.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both init steps need the fields injected in onCreateView, and the sizing runs before the
		// grid is filled.
		initViewParams();
		initView();
		initData();
	}
	
	/**
	 * 	设置界面布局参数
	 */
	private void initViewParams(){
		
		RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) layoutTop.getLayoutParams();
		topParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		// Keeps a 640:271 width-to-height ratio; for a 1080 px wide screen, 1080*271/640 = 457
		// after integer division. Multiplying before dividing keeps the integer math from
		// truncating early.
		topParams.height = SCREEN_WIDTH * 271/640;
		layoutTop.setLayoutParams(topParams);
		
		RelativeLayout.LayoutParams monthParams = (RelativeLayout.LayoutParams) layoutMonthTotalPrice.getLayoutParams();
		// Margins are scaled against a 640x1136 reference; for a 1920 px tall screen the top
		// margin is 1920*20/1136 = 33. Each cast assumes the view's parent is a RelativeLayout.
		monthParams.topMargin = SCREEN_HEIGHT * 20 / 1136;
		monthParams.leftMargin = SCREEN_WIDTH*26/640;
		layoutMonthTotalPrice.setLayoutParams(monthParams);
		
		RelativeLayout.LayoutParams lableParams = (RelativeLayout.LayoutParams) textLable2.getLayoutParams();
		lableParams.topMargin = SCREEN_HEIGHT * 20 / 1136;
		lableParams.leftMargin = SCREEN_WIDTH*26/640;
		textLable2.setLayoutParams(lableParams);
		
		RelativeLayout.LayoutParams todayParams = (RelativeLayout.LayoutParams) textTodayTotalPrice.getLayoutParams();
		todayParams.topMargin = SCREEN_HEIGHT * 20 / 1136;
		todayParams.leftMargin = SCREEN_WIDTH*26/640;
		textTodayTotalPrice.setLayoutParams(todayParams);
		
	
		RelativeLayout.LayoutParams imgParams =(RelativeLayout.LayoutParams) imgArrow.getLayoutParams();
		// 20/640 of the width, so 33 px on a 1080 px screen.
		imgParams.rightMargin=20*SCREEN_WIDTH/640;
		imgArrow.setLayoutParams(imgParams);
		
		RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams) lineGridview.getLayoutParams();
		gridParams.topMargin=SCREEN_HEIGHT*10/1136;
		lineGridview.setLayoutParams(gridParams);
	}
	
	
	private void initData(){
		
	}
	
    /**
     * Sends the user id, device id, firm id and storekeeper flag as action "getFirmSale" with
     * request code 21; only HttpBack.onSuccess changes the screen.
     */
    private  void getFirmSale(){
    	JSONObject jsonObject = new JSONObject();
    	JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
    	JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
    	JsonHelper.put(jsonObject, "firm_id", CustomApplication.getBusUserinfo().firm_id);
    	JsonHelper.put(jsonObject, "is_storekeeper", CustomApplication.getBusUserinfo().is_storekeeper);
		CustomApplication.HttpClient.networkHelper("getFirmSale", jsonObject, 21, false, new HttpBack(), mContext);
    }  	
	
	/**
	 * 初始化视图
	 */
	private void initView() {
		userInfo=CustomApplication.getBusUserinfo();
		
		// Tiles fill three columns in list order, so five fixed tiles take two rows, with one slot
		// left empty unless the employee tile is added.
		lineGridview.setNumColumns(3);
		List<GridViewItem> mGridViewListData = new ArrayList<GridViewItem>();
		mGridViewListData.add(new GridViewItem(R.drawable.bus_home_business_store, "店铺信息", bus_business_store));
		mGridViewListData.add(new GridViewItem(R.drawable.bus_home_customer_order, "客户订单", bus_customer_order));
		mGridViewListData.add(new GridViewItem(R.drawable.bus_home_produce_add, "添加产品", bus_produce_add));
		mGridViewListData.add(new GridViewItem(R.drawable.bus_home_system_notice, "系统公告", bus_system_notice));
		mGridViewListData.add(new GridViewItem(R.drawable.bus_home_comment_info, "查看评论", bus_comment_info));
		// "1".equals tolerates a null flag, but getBusUserinfo() itself must not return null here.
		if("1".equals(CustomApplication.getBusUserinfo().is_storekeeper)){
			mGridViewListData.add(new GridViewItem(R.drawable.bus_home_employee_info, "店员信息", bus_employee_info));
		}
		
		PropertyServiceFunctionAdapter mAdapter = new PropertyServiceFunctionAdapter(mContext, mGridViewListData){
			int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels; 
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = null;
				// Inflating and sizing happen only for a new cell; a recycled cell reuses the
				// holder stored in its tag.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = View.inflate(mContext, R.layout.item_gridview_bus, null);
					
					// Square cells one third of the width left after the grid's padding; with a
					// 1080 px screen and 15 px padding on each side, (1080-30)/3 = 350.
					int columnWidth = (SCREEN_WIDTH - lineGridview.getPaddingLeft() - lineGridview
							.getPaddingRight()) / 3;
					AbsListView.LayoutParams convertParamsd = new AbsListView.LayoutParams(
							columnWidth, columnWidth);
					convertView.setLayoutParams(convertParamsd);

					holder.ivItemIcon = (ImageView) convertView.findViewById(R.id.iv_grid1_icon);
					// The icon side is 50/640 of the display width, for example 1080*50/640 = 84;
					// the cast needs the icon's parent in item_gridview_bus to be a LinearLayout.
					int width = mContext.getResources().getDisplayMetrics().widthPixels*50/640;
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivItemIcon.getLayoutParams();
					params.width = width;
					params.height = width;
					holder.ivItemIcon.setLayoutParams(params);
					holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_grid1_text);
					
					//数字提示view
					holder.badge = new BadgeView(mContext,holder.ivItemIcon);
					
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				// Icon and title are set on every call, so a recycled cell always shows the tile
				// at this position.
				GridViewItem item = mListData.get(position);
				
				holder.ivItemIcon.setImageResource(item.getId());
				holder.tvItemTitle.setText(item.getTitle());
				return convertView;
			}
		};
		
		// Keeping the grid out of focus stops it from taking focus when it is filled, which inside
		// the ScrollView can scroll the page down to the grid.
		lineGridview.setFocusable(false);
		lineGridview.setFocusableInTouchMode(false);

		lineGridview.setAdapter(mAdapter);
		
	}
	
	@OnItemClick(R.id.bus_home_line_gridview)
	private void onItemClickListener(AdapterView<?> parent, View view,int position, long id){
		// The tapped tile's tag selects the screen to open; a tag with no case does nothing.
		GridViewItem item = (GridViewItem) parent.getAdapter().getItem(position);
		Intent intent = new Intent();
		switch (item.getTag()) {
		case bus_business_store: 
			startActivity(new Intent(mContext,BusBusinessStoreInfoActivity.class));
			break;
		case bus_customer_order: 
			startActivity(new Intent(mContext,BusMyOrderActivity.class));
			break;
		case bus_produce_add:
			startActivity(new Intent(mContext,BusGoodsManageActivity.class));
			break;
		case bus_system_notice:
			startActivity(new Intent(mContext,BusSystemNoticeListActivity.class));
			break;
		case bus_comment_info:
			startActivity(new Intent(mContext,BusCommentActivity.class));
			break;
		case bus_scan:
			startActivity(new Intent(mContext, CaptureActivity.class));
			break;
			
		case bus_employee_info:
			startActivity(new Intent(mContext, BusEmployeeInfoListActivity.class));
			break;
		}
	}
	
	/**
	 * Only the arrow image is wired here; it returns to MainActivity.
	 */
	@OnClick({R.id.bus_home_arrow,})
	private void click(View view){
		switch (view.getId()) {
		case R.id.bus_home_arrow:
			startActivity(new Intent(mContext, MainActivity.class));
			break;
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Every return to this screen starts at the top.
		scrollView.scrollTo(0, 0);
		// Only storekeepers request sales figures; for others the price labels keep their layout
		// text.
		if("1".equals(CustomApplication.getBusUserinfo().is_storekeeper)){
			getFirmSale();	
		}

	}
	
	
	
	/**
	 * Success writes each total in white after a ￥ sign; optString gives "" for a missing key, so
	 * the label then shows only "￥". Failure leaves the labels unchanged.
	 */
	class HttpBack implements CopyOfNetworkHelper.HttpCallback{

		@Override
		public void onSuccess(JSONObject result, int code) {
			textMonthTotalPrice.setText(Html.fromHtml("<font color=\"#ffffff\">￥"+result.optString("sumSaleByMonth")+"</font>"));
			textTodayTotalPrice.setText(Html.fromHtml("<font color=\"#ffffff\">￥"+result.optString("sumSaleByDay")+"</font>"));
		}

		@Override
		public void onSucessData(int code) {}

		@Override
		public void onFailure(int code) {}
	}
	

}
