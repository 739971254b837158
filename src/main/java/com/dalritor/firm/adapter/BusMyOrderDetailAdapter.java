/*
 * Shows the goods of one merchant order. Each row takes an OrderdishBean.CReviewInfoList entry and
 * shows a thumbnail, the decoded name, the price per portion and the portion count. setData swaps
 * in a new list by reference and refreshes, and a null list shows no rows.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.bean.OrderdishBean;
import com.dalritor.firm.utils.BitmapTools;
import com.dalritor.firm.utils.CommUtils;

import java.util.List;

/**
 * 商家订单详情里面的商品adapter
 */
public class BusMyOrderDetailAdapter extends BaseAdapter {
	private Context mContext;
	List<OrderdishBean.CReviewInfoList> cReviewInfoList;

	public BusMyOrderDetailAdapter(Context context) {
		this.mContext = context;

	}

	// 往集合中增加对象
	public void setData(List<OrderdishBean.CReviewInfoList> cReviewInfoList) {
		this.cReviewInfoList = cReviewInfoList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cReviewInfoList == null ? 0 : cReviewInfoList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_bus_my_order_detail, null);
			holder.imgGoods = (ImageView) convertView
					.findViewById(R.id.img_show_goods);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_show_name);
			holder.tvPrice = (TextView) convertView
					.findViewById(R.id.tv_show_price);
			holder.tvCount = (TextView) convertView
					.findViewById(R.id.tv_show_num);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Rows are recycled, so every field below is set again on each bind.
		OrderdishBean.CReviewInfoList apprInfo = cReviewInfoList.get(position);

		// Only the first of the '#'-separated paths is loaded: "a.jpg#b.jpg" loads "a.jpg", and a
		// path without '#' is used whole.
		ImageLoader.getInstance().displayImage(
				apprInfo.photo_min_path.split("#")[0], holder.imgGoods,
				BitmapTools.options_list_item_picture_11);

		holder.tvName.setText(CommUtils.decode(apprInfo.name));
		// Html.fromHtml colours only the amount, so a money value of 18 renders as ￥18/份 with just
		// 18 in red.
		holder.tvPrice.setText(Html.fromHtml("￥" + "<font color=\"#f74231\">"
				+ apprInfo.money + "</font>" + "/份"));
		// Shows the portion count in the form x  2.
		holder.tvCount.setText("x  " + apprInfo.copy);

		return convertView;
	}

	public class Holder {
		public ImageView imgGoods;
		public TextView tvName, tvPrice, tvCount;
	}

}
