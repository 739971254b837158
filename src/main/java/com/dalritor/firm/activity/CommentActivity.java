/*
 * Lists the reviews of one dish, passed in as the serializable "dishInfo" extra. BaseListActivity
 * does the loading and list handling. This class supplies the "reviewInfoList" request parameters,
 * takes cReviewInfoList from each response, and builds each row. Rows show the reviewer name and
 * content through CommUtils.decode and the creation time as formatted date text.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.DishInfoList;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.view.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseListActivity<ApprReviewInfoList> {
	private DishInfoList dishInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so dishInfo is already set if the base class builds the
		// request during its own onCreate. getRequestURLAndParams dereferences it.
		dishInfo = (DishInfoList) getIntent().getSerializableExtra("dishInfo");
		super.onCreate(savedInstanceState);
		setTitle("评论");
		actualListView.setDividerHeight(0);
		setCacheDataFlag(false);
	}
	@Override
	protected void handleTitleBarLeftButtonEvent() {
		super.handleTitleBarLeftButtonEvent();
		// finish runs after the base handler, so the left title button always closes this screen.
		finish();
	}

	@Override
	protected List<ApprReviewInfoList> parseList(
			BaseBeanWithList response) {
		return response.cReviewInfoList;
	}

	@Override
	protected RequestURLAndParamsBean getRequestURLAndParams() {
		JSONObject joParams = new JSONObject();
		try {
			joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
			joParams.put("uuid", CustomApplication
					.getDeviceId_2());
			// operate_type, start_time and end_time are inherited fields, sent alongside the dish
			// and firm ids.
			joParams.put("dishid", dishInfo.id);
			joParams.put("firmid", dishInfo.c_firm_id);
			joParams.put("operate_type", operate_type);
			joParams.put("start_time", start_time);
			joParams.put("end_time", end_time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestURLAndParamsBean(
				"reviewInfoList", joParams,
				mHandler);
	}

	@Override
	protected ListBaseAdapter<ApprReviewInfoList> getListAdapter() {
		return new ListBaseAdapter<ApprReviewInfoList>() {
			class Holder {
				public CircleImageView imgGoods;

				public TextView tvName;

				public TextView tvTime;

				public TextView tvContent;
				public View view_line;
			}

			@Override
			protected View getRealView(int position, View convertView,
			                           ViewGroup parent) {
				ApprReviewInfoList apprInfo = getItem(position);
				Holder holder;
				// A view with no tag is inflated anew too, so only views that already carry a
				// Holder are reused.
				if (convertView == null || convertView.getTag() == null) {
					holder = new Holder();
					convertView = View.inflate(mContext,
							R.layout.item_appraise, null);
					holder.imgGoods = (CircleImageView) convertView
							.findViewById(R.id.img_show_goods);
					holder.tvName = (TextView) convertView
							.findViewById(R.id.tv_show_name);
					holder.tvTime = (TextView) convertView
							.findViewById(R.id.tv_show_time);
					holder.tvContent = (TextView) convertView
							.findViewById(R.id.tv_show_content);
					holder.view_line = convertView
							.findViewById(R.id.view_line);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				holder.view_line.setVisibility(View.VISIBLE);
				holder.tvName
						.setText(CommUtils.decode(apprInfo.user_name));
				// create_time is a string read with dateFormatYMDHMS, which formatDateStr2Desc
				// turns into display text.
				holder.tvTime.setText(DateUtil.formatDateStr2Desc(
						apprInfo.create_time, DateUtil.dateFormatYMDHMS));
				holder.tvContent
						.setText(CommUtils.decode(apprInfo.content));
				return convertView;
			}
		};
	}
}
