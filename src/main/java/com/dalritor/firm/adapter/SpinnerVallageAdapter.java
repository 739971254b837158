/*
 * Spinner adapter over a list of VallageInfob. It shows each entry's vallage_name after passing it
 * through CommUtils.decode, in both the closed spinner view and the drop-down rows. An optional
 * text colour resource, set through setTextColorRes, applies to both view kinds.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.VallageInfob;
import com.dalritor.firm.utils.CommUtils;

import java.util.List;

public class SpinnerVallageAdapter extends CommSpinnerAdapter<VallageInfob> {

	/**
	 * Holds a colour resource id, resolved through getResources().getColor; -1 means unset, and
	 * the views then keep the layout's own text colour.
	 */
	private int textColorRes = -1;

	public SpinnerVallageAdapter(Context mContext, List<VallageInfob> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored; the cast requires the
		// layout's root to be a TextView.
		TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_spinner_convert_view, null);
		if (this.textColorRes != -1)
			view.setTextColor(mContext.getResources().getColor(textColorRes));
		view.setText(CommUtils.decode(data.get(position).vallage_name));
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_spinner_drop_down_view, null);
		if (this.textColorRes != -1)
			view.setTextColor(mContext.getResources().getColor(textColorRes));
		view.setText(CommUtils.decode(data.get(position).vallage_name));
		return view;
	}

	public int getTextColorRes() {
		return textColorRes;
	}

	/**
	 * Only views created after this call pick up the colour; views already shown change only when
	 * the spinner asks for them again.
	 */
	public void setTextColorRes(int textColorRes) {
		this.textColorRes = textColorRes;
	}

}
