package com.dalritor.firm.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for spinner adapters: holds the context and the items; subclasses build the views.
 */
public abstract class CommSpinnerAdapter<T> extends BaseAdapter {

	protected Context mContext;

	protected List<T> data;

	public CommSpinnerAdapter(Context mContext, List<T> data) {
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
