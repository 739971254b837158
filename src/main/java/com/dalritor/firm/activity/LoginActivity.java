/*
 * Login screen that validates the typed credentials and passes them to LoginHelper, and that logs
 * in on its own when credentials are already stored. onCreate creates the helper before init,
 * because initData may call startLogin straight away. init looks up the two fields, attaches the
 * click handlers and then fills the fields through CommUtils. Submit checks the trimmed user name
 * and a password length of 6 to 16 before logging in. The other two buttons open the
 * password-recovery and registration screens.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.VersionTypeBean;
import com.dalritor.firm.net.LoginHelper;
import com.dalritor.firm.utils.CommUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText editUserName, editPassword;
	LoginHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login, false);
		helper = new LoginHelper(this);
		init();
	}

	private void initData() {
		CommUtils.initUsernameAndPassword(editUserName, editPassword);
		VersionTypeBean usernameAndPassword = CommUtils.getUsernameAndPassword();
		if (usernameAndPassword != null) {
			helper.startLogin(usernameAndPassword.username, usernameAndPassword.password);
		}
	}

	private void init() {
		findViewByIds();
		setListener();
		// This must come after findViewByIds, since it writes into the two EditText fields and may
		// start a login at once.
		initData();
	}

	private void findViewByIds() {
		editUserName = (EditText) findViewById(R.id.edt_login_phone);
		editPassword = (EditText) findViewById(R.id.edt_login_password);
	}

	private void setListener() {
		findViewById(R.id.btn_login_submit).setOnClickListener(this);
		findViewById(R.id.btn_login_register_user).setOnClickListener(this);
		findViewById(R.id.tv_login_lose_password).setOnClickListener(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the existing activity receives a new intent, only the password is cleared; the user
		// name is kept.
		editPassword.setText("");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_login_submit:
			if (CommUtils.validateUserName(mContext, editUserName.getText().toString().trim())
					&& CommUtils.validatePasswordLength(mContext, editPassword.getText().toString().trim(),
							6, 16)) {

				helper.startLogin(editUserName.getText().toString(), editPassword.getText().toString());
			}
			break;
		case R.id.tv_login_lose_password:
			startActivity(new Intent(mContext, PasswordFinedActivity.class));
			break;
		case R.id.btn_login_register_user:
			startActivity(new Intent(LoginActivity.this, BusShopProcessActivity.class));
			break;
		default:
			break;
		}
	}
}
