package com.dalritor.firm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows one fragment at a time in a container, following a RadioGroup: the checked button's
 * index picks the fragment of the same index, and the others are hidden. Fragments are added
 * on first show.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

	private FragmentActivity mActivity;
	private List<? extends Fragment> mFragments;
	private int mContainerId;
	private RadioGroup mRadioGroup;
	private OnRgsExtraCheckedChangedListener mExtraListener;

	public FragmentTabAdapter(FragmentActivity activity, List<? extends Fragment> fragments, int containerId, RadioGroup rgs, int index) {
		mActivity = activity;
		mFragments = fragments;
		mContainerId = containerId;
		mRadioGroup = rgs;
		showTab(index);
		rgs.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
			if (mRadioGroup.getChildAt(i).getId() == checkedId) {
				showTab(i);
				if (mExtraListener != null)
					mExtraListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
				return;
			}
		}
	}

	private void showTab(int index) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < mFragments.size(); i++) {
			Fragment fragment = mFragments.get(i);
			if (i == index) {
				if (!fragment.isAdded())
					ft.add(mContainerId, fragment);
				ft.show(fragment);
			} else if (fragment.isAdded()) {
				ft.hide(fragment);
			}
		}
		ft.commit();
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
		mExtraListener = listener;
	}

	/**
	 * Called after a tab change, with the index of the fragment shown.
	 */
	public class OnRgsExtraCheckedChangedListener {
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		}
	}
}
