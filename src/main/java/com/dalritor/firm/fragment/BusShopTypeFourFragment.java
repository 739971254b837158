/*
 * Inflates fragment_bus_shop_type_four and injects its annotated views; it keeps no state and adds
 * nothing after the activity is created.
 */
package com.dalritor.firm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.dalritor.firm.R;

public class BusShopTypeFourFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = getViews(inflater, R.layout.fragment_bus_shop_type_four,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
