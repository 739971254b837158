/*
 * Spinner adapter over TypeInfo.TypeCode items, where both the closed view and each drop-down row
 * show the item's type_name passed through CommUtils.decode. Each uses its own layout and text id,
 * and both go through makeView, which inflates a fresh view on every call.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.utils.CommUtils;

import java.util.List;

/**
 * Spinner of types, showing the decoded type name.
 */
public class SpinnerCusAdapter extends CommSpinnerAdapter<TypeInfo.TypeCode> {

	public SpinnerCusAdapter(Context mContext, List<TypeInfo.TypeCode> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return makeView(R.layout.item_spinner_convert_view, R.id.item_spn_convert_down_view, position, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return makeView(R.layout.item_spinner_drop_down_view, R.id.item_spn_drop_down_view, position, parent);
	}

	// findViewById also finds the root itself, so the id may be on the root TextView.
	private View makeView(int layoutId, int textId, int position, ViewGroup parent) {
		// Inflating against parent with attachToRoot false keeps the layout's own LayoutParams
		// without adding the view to the spinner itself.
		View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
		((TextView) view.findViewById(textId)).setText(CommUtils.decode(data.get(position).type_name));
		return view;
	}
}
