package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for rows of one layout. Subclasses fill a row in convert through the ViewHolder.
 * <p>
 * The constructor's list is kept by reference, so a caller may change it and then call
 * notifyDataSetChanged. A null list is taken as empty.
 */
public abstract class CommAdapter<T> extends BaseAdapter {

	private final Context mContext;
	private List<T> mDatas;
	private final int mLayoutId;

	public CommAdapter(Context context, List<T> datas, int layoutId) {
		mContext = context;
		mDatas = datas != null ? datas : new ArrayList<T>();
		mLayoutId = layoutId;
	}

	public abstract void convert(ViewHolder helper, T item);

	/**
	 * Replaces the list (kept by reference); null gives an empty list.
	 */
	public void setData(List<T> datas) {
		mDatas = datas != null ? datas : new ArrayList<T>();
		notifyDataSetChanged();
	}

	public void addData(List<T> datas) {
		if (datas != null)
			mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}
}
