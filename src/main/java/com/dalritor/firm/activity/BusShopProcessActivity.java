/*
 * Shows a four-step shop-opening screen whose radio group drives a FragmentTabAdapter that swaps
 * four fragments into frag_content. Both the title-bar back button and the hardware back key go
 * through back(), which reads the checked radio button id and returns an action code. Code 1 means
 * stay on this screen, possibly after checking an earlier button; 2 closes the screen; 4 opens
 * LoginActivity and then closes; 0, for an id not listed, leaves the event to the default
 * handling.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.FragmentTabAdapter;
import com.dalritor.firm.fragment.BaseFragment;
import com.dalritor.firm.fragment.BusShopTypeFourFragment;
import com.dalritor.firm.fragment.BusShopTypeOneFragment;
import com.dalritor.firm.fragment.BusShopTypeThreeFragment;
import com.dalritor.firm.fragment.BusShopTypeTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class BusShopProcessActivity extends BaseActivity {
	//按钮的切换
	@ViewInject(R.id.process_tab_group)
	public RadioGroup processTabGroup;
	//切换fragment
	public FragmentTabAdapter tabAdapter;
	//存放fragement
	List<BaseFragment> fragments = new ArrayList<>();
	//user信息
	public String firm_type;
	public String mobile;
	public String passwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_shop_process, true);
		ViewUtils.inject(this);
		setTitle("开店流程");

		((RadioButton) processTabGroup.getChildAt(0)).setChecked(true);
		// The order of these four adds sets which fragment sits at each index of the list handed
		// to the adapter.
		fragments.add(new BusShopTypeOneFragment());
		fragments.add(new BusShopTypeTwoFragment());
		fragments.add(new BusShopTypeThreeFragment());
		fragments.add(new BusShopTypeFourFragment());
		tabAdapter = new FragmentTabAdapter(this, fragments, R.id.frag_content, processTabGroup, 0);
		// The extra listener has an empty body, so a tab change does nothing beyond what the
		// adapter itself does.
		tabAdapter.setOnRgsExtraCheckedChangedListener(tabAdapter.new OnRgsExtraCheckedChangedListener() {
			@Override
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

			}
		});
	}

	@Override
	protected void handleTitleBarLeftButtonEvent() {
		super.handleTitleBarLeftButtonEvent();
		// back() can change the checked button as a side effect, so it must run only once per
		// press; a result of 0 matches no case and nothing more happens.
		switch (back()) {//处理按钮
			case 1:
				break;
			case 2:
				this.finish();
				break;
			case 4:
				startActivity(new Intent(mContext, LoginActivity.class));
				finish();
				break;
		}
	}

	@Override
	protected void handleLeftEvent(int which) {
		// Only which == 1 is handled; any other value is ignored.
		if (which == 1)
			handleTitleBarLeftButtonEvent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding the back key triggers back() once rather than on every
		// auto-repeat.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			switch (back()) {
				case 1:
					return true;
				case 2:
					BusShopProcessActivity.this.finish();
					return true;
				case 4:
					startActivity(new Intent(mContext, LoginActivity.class));
					finish();
					return true;
			}
		}
		// Reached for other keys, repeats, or a back() result of 0.
		return super.onKeyDown(keyCode, event);
	}

	/**************
	 * 这里处理按钮的事件
	 */
	private int back() {
		// Stays 0 when the checked id matches none of the cases, including -1 when nothing is
		// checked.
		int which = 0;
		int checkID = processTabGroup.getCheckedRadioButtonId();
		switch (checkID) {
			case R.id.menu_nearby:
				which = 2;
				break;
			case R.id.menu_collected:
				// menu_collected moves the check to child 0 and menu_message to child 1, returning
				// 1 so callers consume the press instead of leaving.
				RadioButton firstTab = (RadioButton) processTabGroup.getChildAt(0);
				firstTab.setChecked(true);
				which = 1;
				break;
			case R.id.menu_message:
				RadioButton secondTab = (RadioButton) processTabGroup.getChildAt(1);
				secondTab.setChecked(true);
				which = 1;
				break;
			case R.id.menu_life:
				which = 4;
				break;
		}
		return which;
	}
}
