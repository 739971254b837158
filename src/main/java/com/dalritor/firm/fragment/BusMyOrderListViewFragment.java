/*
 * Lists the merchant's orders for one delivery status and, on the first tab, lets the user check
 * orders and send them for delivery. The list request is built in getRequestURLAndParams with
 * mPosition as delivery_status, parseList reads the response's orderInfoList, and
 * getCacheKeyPrefix gives each status its own cache key. Setup runs from onViewCreated, and only
 * when the "type" argument is "new". The check flags on OrderInfoList items are shared state: the
 * row button, select-all and the deliver button all set or read them. After the user confirms,
 * makeString joins the checked order numbers for "firmOrderDelivery", and HttpBack drops the
 * checked rows once the call succeeds.
 */
package com.dalritor.firm.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusMyOrderDetailActivity;
import com.dalritor.firm.adapter.CommAdapter;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.adapter.ViewHolder;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.DishInfo;
import com.dalritor.firm.bean.OrderInfoList;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.EmptyLayout;
import com.dalritor.firm.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusMyOrderListViewFragment extends BaseListFragment<OrderInfoList> {

	/**
	 * getCacheKeyPrefix appends mPosition, so position 1 gives "order_Info_list_list1" and each
	 * status tab caches its own list.
	 */
	private static final String CACHE_KEY_PREFIX = "order_Info_list_list";
	private ListBaseAdapter<OrderInfoList>	adapter;
	private String							statusFlag;
	private Html.ImageGetter			imgGetter;
	/**
	 * Tab index from the "position" argument; it is sent as delivery_status, and only 0 gets the
	 * bottom bar.
	 */
	private int							mPosition;
	
	private int 						currentPosition = 0;
	/**
	 * Holds the top-level "logistics_is" integer from the last list response; optInt gives 0 when
	 * the key is absent.
	 */
	private int							logistics_is=0;
	private boolean		isAllSelected = false;
	/**
	 * Starts empty and is replaced in initView by the adapter's data, so the check flags here are
	 * the same items the rows draw.
	 */
	private List<OrderInfoList>			datas = new ArrayList<OrderInfoList>();
	@ViewInject(R.id.deliver)
	private LinearLayout deliver;
	@ViewInject(R.id.selectAll)
	private LinearLayout selectAll;
	@ViewInject(R.id.bottomButtonContainer)
	public LinearLayout bottomButtonContainer;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
		View view = getViews(inflater, R.layout.fragment_my_order, container,
				false);
		// The error layout is looked up by hand; ViewUtils.inject then fills the @ViewInject
		// fields, which stay null until this returns.
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);		
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// Read after super.initView, so select-all and deliver work on the items the list shows.
		datas  = mAdapter.getData();
		ListView lv = mPullRefreshListView.getRefreshableView();
		lv.setDividerHeight(7);
		mPullRefreshListView.setBackgroundColor(getResources().getColor(R.color.app_bg_2));
		lv.setBackgroundColor(getResources().getColor(R.color.app_bg_2));
		lv.setCacheColorHint(getResources().getColor(R.color.transparent));
		// Click listeners are wired only for tab 0, and the next line hides the bar on every other
		// tab.
		if(mPosition==0){
			initBottomBar();
		}
		bottomButtonContainer.setVisibility((mPosition==0)?View.VISIBLE:View.GONE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Treats each image source as a decimal drawable resource id and sizes it to 18dp square;
		// a missing resource falls back to an empty BitmapDrawable.
		imgGetter = new Html.ImageGetter() {
	
			@Override
			public Drawable getDrawable(String source) {
				int id = Integer.parseInt(source);
				Drawable d;
				try {
					d = mContext.getResources().getDrawable(id);
					d.setBounds(0, 0, DensityUtil.dip2px(mContext, 18 ), DensityUtil.dip2px(mContext, 18 ));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
					d = new BitmapDrawable();
				}
	
				return d;
			}
		};
		Bundle b = getArguments();
		statusFlag = b.getString("type");
		// For any other "type", neither mPosition nor the views are set up here; for "new", the
		// adapter state is set to 2 and the list is redrawn.
		if("new".equals(statusFlag)) {
			mPosition = b.getInt("position", 0);
			initView(view);
			mAdapter.setState(2);
			mAdapter.notifyDataSetChanged();
		}
	}
	private void initBottomBar(){
		// Toggles between checking and unchecking every order; notifyDataSetChanged makes visible
		// rows redraw their check buttons from the new flags.
		selectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isAllSelected){
					isAllSelected = false;
					selectAll(false, datas);
				}else{
					isAllSelected = true;
					selectAll(true, datas);
				}
				mAdapter.notifyDataSetChanged();
			}
		});
		
		deliver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finds the first checked order and opens the confirm dialog with its index; with
				// nothing checked, the tap does nothing.
				for(int i=0;i<datas.size();i++){
					if(datas.get(i).isChecked){
						showGetOrder(i);
						break;
					}
				}
			}
		});
	}
	/**
	 * With exactly one order in the list, returns that order's number; otherwise joins the checked
	 * ones with '#' and cuts the trailing '#', e.g. A1 and B2 give "A1#B2#", which becomes
	 * "A1#B2".
	 */
	private String makeString(int position){
		String order_water = "";
		if(datas.size()==1){
			order_water = datas.get(position).order_water;
		}else{
			for(int i = 0;i<datas.size();i++){
				if(datas.get(i).isChecked){
					order_water += datas.get(i).order_water + "#";
				}
			}
			order_water = order_water.substring(0, order_water.length()-1);
		}
		return order_water;
	}
	private void selectAll(boolean allCheck, List<OrderInfoList> datas){
		for(int i=0; i<datas.size(); i++){
			datas.get(i).isChecked = allCheck;
		}
	}

	protected void initTitle() {
	}

	@Override
	protected ListBaseAdapter<OrderInfoList> getListAdapter() {
		return new ListBaseAdapter<OrderInfoList>() {

			final class Holder {
				TextView 			orderId;
				TextView 			money;
				TextView 			name;
				TextView			mobile;
				TextView 			address;
				Button				check;
				LinearLayout		checkContainer;
				MyListView 			listView;
			};

			@Override
			protected View getRealView(final int position, View convertView, ViewGroup parent) {
				final OrderInfoList item = getItem(position);
				Holder holder;
				// A new row is inflated when there is no view to reuse or the reused view carries
				// no Holder tag.
				if (convertView == null || (convertView != null && convertView.getTag() == null)) {
					holder = new Holder();
					convertView = View.inflate(mContext,R.layout.item_order,null);
					holder.orderId = (TextView) convertView.findViewById(R.id.orderId);
					holder.money = (TextView) convertView.findViewById(R.id.money);
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
					holder.address = (TextView) convertView.findViewById(R.id.address);
					holder.listView = (MyListView) convertView.findViewById(R.id.listView);
					holder.checkContainer = (LinearLayout) convertView.findViewById(R.id.checkContainer);
					holder.check = (Button) convertView.findViewById(R.id.check);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				holder.orderId.setText(item.order_water);
				// The amount gets a yuan-sign prefix, and name and address go through
				// CommUtils.decode before display.
				holder.money.setText("￥"+item.moneys);
				holder.name.setText(CommUtils.decode(item.user_name));
				holder.mobile.setText(item.user_mobile);
				holder.address.setText(CommUtils.decode(item.user_address));
				// Only orders with delivery_status "0" show a check button. Its click flips the
				// item's flag and repaints only that button, without notifying the adapter.
				if(item.delivery_status.equals("0")){
					holder.checkContainer.setVisibility(View.VISIBLE);
					holder.check.setBackgroundResource(
							item.isChecked?R.drawable.order_checked:R.drawable.order_unchecked);
					holder.check.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							item.isChecked = !item.isChecked;
							v.setBackgroundResource(
									item.isChecked?R.drawable.order_checked:R.drawable.order_unchecked);
						}
					});
				}else{
					holder.checkContainer.setVisibility(View.GONE);
				}
				// A new dish adapter is built on every bind, showing each dish's decoded name and
				// its count as "x" plus copy.
				CommAdapter<DishInfo> adapter = new CommAdapter<DishInfo>(getActivity(), item.dishInfoList, R.layout.item_dish_info){
					@Override
					public void convert(com.dalritor.firm.adapter.ViewHolder helper, DishInfo item) {
						helper.setText(R.id.name, CommUtils.decode(item.name));
						helper.setText(R.id.copy, "x"+item.copy);
					}
				};

				holder.listView.setAdapter(adapter);
				return convertView;
			}
		};
	}
	
	private void showGetOrder(final int position) {
		// Confirming builds the order string and posts it; the cancel action gets no listener.
		showDialog("配送订单", "确定要配送此订单？", "确认", "取消", new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				httpGetOrder(makeString(position));
			}
		}, null);
	}
	
	/**
	 * Sends user id, device id, storekeeper flag and the '#'-joined order numbers; request code 7
	 * goes to HttpBack.
	 */
	public void httpGetOrder(String order_water){
			JSONObject jsonObject = new JSONObject();
			JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
			JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
			JsonHelper.put(jsonObject, "is_storekeeper", CustomApplication.getBusUserinfo().is_storekeeper);
			JsonHelper.put(jsonObject, "order_water",order_water);
			System.out.println("jsonObject=="+jsonObject.toString());
			CustomApplication.HttpClient.networkHelper("firmOrderDelivery", jsonObject, 7, true,
					new HttpBack(), mContext);
	}
	
	public class HttpBack implements CopyOfNetworkHelper.HttpCallback{

		@Override
		public void onSuccess(JSONObject result, int code) {
			// Removes every checked order; i-- rechecks the slot a removal shifted into, so two
			// checked rows in a row are both removed.
			for (int i=0;i<datas.size();i++) {
				if(datas.get(i).isChecked){
					datas.remove(i);
					i--;
				}
			}
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onSucessData(int code) {
			
		}

		@Override
		public void onFailure(int code) {
			
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position) {
		// Tapping an order opens its detail with the order as extra "orderInfoList1", as
		// BusMyOrderAdapter passes it; the footer row has no order.
		OrderInfoList item = (OrderInfoList) parent.getAdapter().getItem(position);
		if (item != null) {
			Intent intent = new Intent(mContext, BusMyOrderDetailActivity.class);
			intent.putExtra("orderInfoList1", item);
			startActivity(intent);
		}
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + mPosition;
	}

	@Override
	protected List<OrderInfoList> parseList(BaseBeanWithList response) {
		return response.orderInfoList;
	}

	@Override
	protected RequestURLAndParamsBean getRequestURLAndParams() {
		JSONObject jsonObject = new JSONObject();
		JsonHelper.put(jsonObject, "userid",
				CustomApplication.getBusUserinfo().user_id);
		JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jsonObject, "firmid",
				CustomApplication.getBusUserinfo().firm_id);
		JsonHelper.put(jsonObject, "delivery_status",
				mPosition + "");
		JsonHelper.put(jsonObject, "operate_type", "default");
		JsonHelper.put(jsonObject, "start_time", "");
		JsonHelper.put(jsonObject, "end_time", "");

		return new RequestURLAndParamsBean(
				"firmOrderList", jsonObject, mHandler);
	}
	@Override
	protected void getOtherListData(String reponseData) {
		try {
			// Reads the extra flag before the base class handles the response; a JSON parse error
			// is only logged, and super still runs.
			logistics_is = new JSONObject(reponseData).optInt("logistics_is");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.getOtherListData(reponseData);
	}
	
	@Override
	public void onRefresh() {
		// Refresh starts only when no load is under way; it scrolls to the top, marks the state as
		// refreshing and requests the first page with "default".
		if (mState == STATE_NONE) {
			actualListView.setSelection(0);
			mState = STATE_REFRESH;
			requestData(true, "default");
		}
	}
}
