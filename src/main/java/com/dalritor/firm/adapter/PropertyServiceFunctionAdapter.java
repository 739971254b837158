/*
 * Abstract grid adapter over GridViewItem tiles. It supplies the count, the item and a position
 * id, and a subclass builds each cell in getView.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.firm.bean.GridViewItem;
import com.dalritor.firm.view.BadgeView;

import java.util.List;

/**
 * Grid of function tiles. The user supplies getView and uses the nested ViewHolder as the cell
 * tag.
 */
public abstract class PropertyServiceFunctionAdapter extends BaseAdapter {

	protected Context mContext;

	protected List<GridViewItem> mListData;

	public PropertyServiceFunctionAdapter(Context context, List<GridViewItem> listData) {
		mContext = context;
		mListData = listData;
	}

	@Override
	public int getCount() {
		// A null list gives zero cells, but getItem has no such check and reads the list directly.
		return mListData == null ? 0 : mListData.size();
	}

	@Override
	public GridViewItem getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cell view cache that holds the icon, title and badge views, found once and kept in the
	 * cell's tag.
	 */
	public static class ViewHolder {
		public ImageView ivItemIcon;
		public TextView tvItemTitle;
		public BadgeView badge;
	}
}
