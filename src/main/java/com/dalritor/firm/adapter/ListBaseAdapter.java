package com.dalritor.firm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.firm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list adapter: the data rows, then extra_size footer rows (0 or 1) that show the paging
 * state. Subclasses build the data rows in getRealView.
 * <p>
 * States: 0 empty, 1 load more, 2 no more data, 5 network error (load more may retry).
 * <p>
 * No mContext field and no startActivity method here: the anonymous subclasses use those names
 * for their activity or fragment.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

	private static final int TYPE_DATA = 0;
	private static final int TYPE_FOOTER = 1;

	private final List<T> mDatas = new ArrayList<T>();
	private int mState = 1;
	private int mExtraSize = 1;
	// Set by setFooterViewLoading, cleared by the next setState.
	private boolean mFooterLoading = false;

	protected abstract View getRealView(int position, View convertView, ViewGroup parent);

	/**
	 * The live list: changes made by the caller show after notifyDataSetChanged.
	 */
	public List<T> getData() {
		return mDatas;
	}

	public int getDataSize() {
		return mDatas.size();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public void addData(List<T> data) {
		if (data != null)
			mDatas.addAll(data);
		notifyDataSetChanged();
	}

	public void addData(int index, List<T> data) {
		if (data != null)
			mDatas.addAll(index, data);
		notifyDataSetChanged();
	}

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		mState = state;
		mFooterLoading = false;
	}

	public int getExtra_size() {
		return mExtraSize;
	}

	public void setExtra_size(int extra_size) {
		mExtraSize = extra_size;
	}

	/**
	 * Shows the loading footer without changing the state.
	 */
	public void setFooterViewLoading() {
		mFooterLoading = true;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size() + mExtraSize;
	}

	/**
	 * Null for the footer row.
	 */
	@Override
	public T getItem(int position) {
		return position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// The footer has its own view type, so getRealView never gets it as convertView.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < mDatas.size() ? TYPE_DATA : TYPE_FOOTER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_DATA)
			return getRealView(position, convertView, parent);

		if (convertView == null)
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_footer, parent, false);
		ProgressBar progress = (ProgressBar) convertView.findViewById(R.id.progressbar);
		TextView text = (TextView) convertView.findViewById(R.id.text);
		boolean loading = mFooterLoading || mState == 1;
		progress.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading) {
			text.setText(R.string.loading);
		} else if (mState == 2) {
			text.setText(R.string.loading_no_more);
		} else if (mState == 5) {
			text.setText(R.string.network_request_fail);
		} else {
			text.setText(R.string.no_data);
		}
		return convertView;
	}
}
