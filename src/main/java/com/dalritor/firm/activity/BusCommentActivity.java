/*
 * Lists the comments left on the business user's store. BaseListActivity drives the list. This
 * subclass builds the queryCommentList request from the user, device and firm ids, takes the rows
 * from the response's cReviewInfoList, and renders each row through a view holder kept in the row
 * view's tag.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.TimeTools;
import com.dalritor.firm.view.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺评论列表
 *
 */
public class BusCommentActivity extends BaseListActivity<ApprReviewInfoList> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("查看评论");
		actualListView.setDividerHeight(0);
		setCacheDataFlag(false);
	}

	@Override
	protected boolean isNeedShowEmptyNoData() {
		return super.isNeedShowEmptyNoData();
	}

	@Override
	protected ListBaseAdapter<ApprReviewInfoList> getListAdapter() {
		return new ListBaseAdapter<ApprReviewInfoList>() {

			// Caches a row's child views so they are looked up once per inflated row.
			class CommentHolder {

				public CircleImageView imgGoods;
				public TextView tvName;
				public TextView tvTime;
				public TextView tvContent;
				public RatingBar ratingBar;

			}

			@Override
			protected View getRealView(int position, View convertView, ViewGroup parent) {

				CommentHolder holder;

				ApprReviewInfoList apprInfo = getItem(position);

				// A recycled view without a tag is treated like a new one and inflated again;
				// otherwise its stored holder is reused.
				if (convertView == null || convertView.getTag() == null) {

					holder = new CommentHolder();

					convertView = View.inflate(BusCommentActivity.this.mContext, R.layout.item_bus_appraise, null);

					holder.imgGoods = (CircleImageView) convertView.findViewById(R.id.img_show_goods);
					holder.tvName = (TextView) convertView.findViewById(R.id.tv_show_name);
					holder.tvTime = (TextView) convertView.findViewById(R.id.tv_show_time);
					holder.tvContent = (TextView) convertView.findViewById(R.id.tv_show_content);
					holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);

					convertView.setTag(holder);
				} else {
					holder = (CommentHolder) convertView.getTag();
				}
				// The commenter's mobile number is shown in the name slot.
				holder.tvName.setText(apprInfo.mobile);
				holder.tvTime.setText(TimeTools.getDescriptionTimeFromTimestampStrTime(apprInfo.create_time));
				holder.tvContent.setText(CommUtils.decode(apprInfo.content));
				// comment holds the score as text and is halved for the stars, so "8" shows 4.0.
				// setIsIndicator(true) makes the bar display-only.
				holder.ratingBar.setRating(Float.parseFloat(apprInfo.comment)/2f);
				holder.ratingBar.setIsIndicator(true);

				return convertView;
			}
		};
	}

	@Override
	protected List<ApprReviewInfoList> parseList(BaseBeanWithList response) {
		return response.cReviewInfoList;
	}

	@Override
	protected RequestURLAndParamsBean getRequestURLAndParams() {

		BusUserInfo userInfo = CustomApplication.getBusUserinfo();
		JSONObject joParams = new JSONObject();
		try {

			joParams.put("userid", userInfo.user_id);
			joParams.put("uuid", CustomApplication.getDeviceId_2());
			joParams.put("firmid", userInfo.firm_id);
			// The filter values are fixed: operate_type "default" with empty start_time and
			// end_time.
			joParams.put("operate_type", "default");
			joParams.put("start_time", "");
			joParams.put("end_time", "");

		} catch (JSONException e) {
			// A JSONException is only printed, and the request is still built with whatever keys
			// were already put.
			e.printStackTrace();
		}

		// The request carries the base class's mHandler for the reply.
		return new RequestURLAndParamsBean("queryCommentList", joParams, mHandler);
	}

}
