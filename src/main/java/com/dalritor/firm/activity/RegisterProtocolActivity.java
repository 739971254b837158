/*
 * Shows the user registration agreement from the register_protocol layout under a titled bar, with
 * xUtils view injection run after the layout is set.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.dalritor.firm.R;

public class RegisterProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_protocol,true);
		ViewUtils.inject(this);
	    setTitle("用户注册协议");
	}

}
