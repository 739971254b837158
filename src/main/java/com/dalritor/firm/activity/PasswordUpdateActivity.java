/*
 * Lets the logged-in user change their password. The submit button's click handler first checks
 * the three inputs locally. If they pass, it builds a JSON body with user id, device id, old
 * password and new password, and posts it through an anonymous NetworkHelper to
 * CommonURL.updatePassword. A successful reply opens a dialog whose buttons both log the user out
 * through ClickListener. A failed reply opens a dialog with no button listeners. onCreate must set
 * the layout before initViews runs, because initViews looks up its views in that layout.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CommonURL;
import com.dalritor.firm.net.NetworkHelper;
import com.dalritor.firm.utils.CommUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class PasswordUpdateActivity extends BaseActivity {
	private EditText editOldPassword, editNewPassword, editNewPasswordConfirm;
	private Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before initViews, since findViewById returns null for ids
		// it cannot find in the current content view.
		setContentView(R.layout.activity_update_password, true);
		initViews();
		setTitle("修改密码");
	}

	public void initViews() {
		editOldPassword = (EditText) findViewById(R.id.update_pw_old_password);
		editNewPassword = (EditText) findViewById(R.id.update_pw_new_password);
		editNewPasswordConfirm = (EditText) findViewById(R.id.update_pw_new_password_confirm);
		btnSubmit = (Button) findViewById(R.id.update_pw_btn_submit);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// Nothing is posted unless validation passes; on false the user keeps the
					// screen, with the new-password fields possibly cleared.
					if (validatePassword()) {
						JSONObject joParams = new JSONObject();
						// Requires a logged-in user, because getBusUserinfo() is dereferenced for
						// user_id.
						joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
						joParams.put("uuid", CustomApplication.getDeviceId_2());
						joParams.put("old_password", editOldPassword.getText().toString());
						joParams.put("new_password", editNewPassword.getText().toString());

						// The anonymous subclass overrides the two callbacks NetworkHelper uses to
						// report the result of this request.
						NetworkHelper helper = new NetworkHelper(mContext, joParams, CommonURL.updatePassword) {

							@Override
							public void onLoadDataSucc(String response) {
								// One listener instance serves both the confirm and the cancel
								// button, so either choice logs out of the session.
								ClickListener lis = new ClickListener();
								showDialog("提示", "密码修改成功，请重新登录", "确认", "取消", lis, lis);
							}

							@Override
							public void onLoadDataSuccFailed(JSONObject joResponse) throws JSONException {
								showDialog("提示", "密码修改失败，请重新修改", "确认", "取消", null, null);
							}
						};
						helper.setPromptMess("保存中");
						helper.postDelay(200L);
					}
				} catch (JSONException e) {
					// A JSONException from any put is only printed; no request is sent and the
					// user sees no message.
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Returns true only if CommUtils.validatePasswordLength accepts both the old and the new
	 * password with bounds 6 and 16, and the confirmation equals the new password. The
	 * confirmation is not length-checked itself; equality with a checked value covers it. Example:
	 * new "abcdef1", confirm "abcdef2" gives a toast, both new fields cleared, and false.
	 */
	private boolean validatePassword() {
		String oldPassword = editOldPassword.getText().toString();
		String newPassword = editNewPassword.getText().toString();
		String newPasswordConfirm = editNewPasswordConfirm.getText().toString();

		boolean flag = false;

		if (CommUtils.validatePasswordLength(mContext, oldPassword, 6, 16)
				&& CommUtils.validatePasswordLength(mContext, newPassword, 6, 16)) {
			// On mismatch both new-password fields are emptied so the user must retype the pair;
			// the old password is kept.
			if (!newPassword.equals(newPasswordConfirm)) {
				CommUtils.showToast(this, "两次密码输入不一致，请重新输入");
				editNewPasswordConfirm.setText("");
				editNewPassword.setText("");
				flag = false;
			} else {
				flag = true;
			}
		}

		return flag;
	}

	/**
	 * Used for both dialog buttons after a successful change, so the user must sign in again with
	 * the new password.
	 */
	class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommUtils.logoutOfBus(PasswordUpdateActivity.this);
		}
	}

}
