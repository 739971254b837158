/*
 * Shows help entries as question and answer pairs, decoding each entry's title and content with
 * CommUtils.decode. setData keeps the caller's list by reference and refreshes the list; a null
 * list shows no rows, and getView reads the entry at the row's position.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.QuestionHelpBean;
import com.dalritor.firm.utils.CommUtils;

import java.util.List;

public class KeyHelpAdapter extends BaseAdapter {
	private Context mContext;
	List<QuestionHelpBean.HelpInfo> helpInfo;

	public KeyHelpAdapter(final Context context) {
		this.mContext = context;

	}

	// 往集合中增加对象
	public void setData(List<QuestionHelpBean.HelpInfo> helpInfo) {
		this.helpInfo = helpInfo;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return helpInfo == null ? 0 : helpInfo.size();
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
			convertView = View.inflate(mContext, R.layout.item_key_help, null);
			holder.tv_show_q = (TextView) convertView
					.findViewById(R.id.tv_show_q);
			holder.tv_show_a = (TextView) convertView
					.findViewById(R.id.tv_show_a);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Holders are reused across rows, so both texts are set again on every bind.
		QuestionHelpBean.HelpInfo helpData = helpInfo.get(position);
		holder.tv_show_q.setText(CommUtils.decode(helpData.title));
		holder.tv_show_a.setText(CommUtils.decode(helpData.content));
		return convertView;
	}

	public class Holder {
		public TextView tv_show_q, tv_show_a;

	}
}
