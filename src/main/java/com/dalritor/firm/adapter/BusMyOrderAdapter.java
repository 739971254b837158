/*
 * Lists a merchant's orders with the order number and the decoded customer name and address, plus
 * either a deliver button or the courier name. When delivery_status is "0" the button is shown:
 * tapping it records the row in currentPosition and opens a confirm dialog, and OK sends an
 * orderInfobooked request through the shared HTTP client. The success callback then removes the
 * recorded row and refreshes. Tapping anywhere else on a row starts BusMyOrderDetailActivity with
 * the order as the extra orderInfoList1. setData keeps the caller's list by reference, so that
 * removal also changes the caller's list.
 */
package com.dalritor.firm.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusMyOrderDetailActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.OrderInfoList;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.JsonHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 商家订单列表
 */
public class BusMyOrderAdapter extends BaseAdapter {
	private Context mContext;
	List<OrderInfoList> orderInfoList;
	/**
	 * Resolves the img tags in the button text: the src is the decimal id of a drawable resource,
	 * drawn 18dp square. An id that is not found falls back to an empty BitmapDrawable so the text
	 * still renders.
	 */
	private Html.ImageGetter imgGetter;
	/**
	 * Row of the order whose deliver request was last sent; it is written at click time and read
	 * by HttpBack.onSuccess, so a second click before the reply overwrites it.
	 */
	int currentPosition = 0;

	public BusMyOrderAdapter(final Context context) {
		this.mContext = context;

		imgGetter = new Html.ImageGetter() {

			@Override
			public Drawable getDrawable(String source) {
				Drawable d = null;
				// The source must be a decimal number; the one tag built in getView puts an
				// R.drawable int there.
				int id = Integer.parseInt(source);
				try {
					d = context.getResources().getDrawable(id);

					d.setBounds(0, 0, DensityUtil.dip2px(mContext, 18),
							DensityUtil.dip2px(mContext, 18));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
					d = new BitmapDrawable();
				}

				return d;
			}
		};
	}

	// 往集合中增加对象
	public void setData(List<OrderInfoList> orderInfoList) {
		this.orderInfoList = orderInfoList;
		notifyDataSetChanged();
	}

	/**
	 * Public hook that lets other code refresh the list without new data.
	 */
	public void notifyDataSetChangeded() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderInfoList == null ? 0 : orderInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View
					.inflate(mContext, R.layout.item_bus_my_order, null);
			holder.rl_item = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			holder.tv_show_order_num = (TextView) convertView
					.findViewById(R.id.tv_show_order_num);
			holder.tv_show_get_name = (TextView) convertView
					.findViewById(R.id.tv_show_get_name);
			holder.tv_show_send_addr = (TextView) convertView
					.findViewById(R.id.tv_show_send_addr);
			holder.tv_show_send_name = (TextView) convertView
					.findViewById(R.id.tv_show_send_name);
			holder.tv_show_send_name_text = (TextView) convertView
					.findViewById(R.id.tv_show_send_name_text);
			holder.btn_get_to_send = (TextView) convertView
					.findViewById(R.id.btn_get_to_send);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final OrderInfoList orderInfo = orderInfoList.get(position);

		holder.tv_show_order_num.setText(orderInfo.order_water);
		holder.tv_show_get_name.setText(CommUtils.decode((orderInfo.user_name)));
		holder.tv_show_send_addr.setText(CommUtils.decode(orderInfo.user_address));
		if ("0".equals(orderInfo.delivery_status)) {// 等待送出
			holder.tv_show_send_name_text.setVisibility(View.GONE);
			holder.tv_show_send_name.setVisibility(View.GONE);
			holder.btn_get_to_send.setVisibility(View.VISIBLE);
			// The src attribute carries the icon's resource id as a number, which imgGetter turns
			// back into the drawable.
			String tmpStr = "<img src='" + R.drawable.icon_bus_comlete_left_select + "'/> 配送";
			holder.btn_get_to_send.setText(Html.fromHtml(tmpStr, imgGetter,
					null));
			// Listeners are set on every bind because rows are recycled; each one captures this
			// row's position and order.
			holder.btn_get_to_send.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					currentPosition = position;
					showGetOrder(orderInfo.order_water);
				}
			});
		} else {
			// Orders with any other status hide the button and show the decoded courier name
			// instead.
			holder.tv_show_send_name_text.setVisibility(View.VISIBLE);
			holder.tv_show_send_name.setVisibility(View.VISIBLE);
			holder.btn_get_to_send.setVisibility(View.GONE);
			holder.tv_show_send_name.setText(CommUtils.decode(orderInfo.express_name));
		}

		holder.rl_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						BusMyOrderDetailActivity.class);
				intent.putExtra("orderInfoList1", orderInfo);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	private void showGetOrder(final String order_water) {
		// Confirm dialog: both buttons dismiss it first, and only OK goes on to send the request.
		final Dialog dialog = new Dialog(mContext, R.style.dialogFloating);
		dialog.setContentView(R.layout.dialog_get_order);
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		Button btnOK = (Button) window.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				httpGetOrder(order_water);
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void httpGetOrder(String order_water) {
		// The request body carries the merchant's user id, the device id and the order number.
		JSONObject jsonObject = new JSONObject();
		JsonHelper.put(jsonObject, "userid",
				CustomApplication.getBusUserinfo().user_id);
		JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
		JsonHelper.put(jsonObject, "order_water", order_water);
		System.out.println("jsonObject==" + jsonObject.toString());
		CustomApplication.HttpClient.networkHelper("orderInfobooked", jsonObject,
				7, true, new HttpBack(), mContext);
	}

	public class HttpBack implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSucessData(int id) {

		}

		@Override
		public void onSuccess(JSONObject data, int id) {
			// The response content is not read; the order at the recorded position is dropped from
			// the shared list and the remaining rows are redrawn.
			orderInfoList.remove(currentPosition);
			notifyDataSetChanged();
		}

		@Override
		public void onFailure(int id) {

		}
	}

	public class Holder {
		public TextView tv_show_order_num, tv_show_get_name,
				tv_show_send_addr, tv_show_send_name, tv_show_send_name_text;
		public TextView btn_get_to_send;
		public RelativeLayout rl_item;
	}
}
