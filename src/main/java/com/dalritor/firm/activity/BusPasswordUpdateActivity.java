/*
 * Lets a business user change their password. initViews looks up the fields and wires the submit
 * button. The submit handler runs validatePassword and, only if it passes, sends the old and new
 * passwords with the user id and device id as "updatePassword". On success a dialog is shown whose
 * confirm and cancel buttons both get a ClickListener that logs the user out. The onSucessData
 * path shows a failure dialog with no listeners.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家修改密码
 */
public class BusPasswordUpdateActivity extends BaseActivity {

    private EditText editOldPassword = null;
    private EditText editNewPassword = null;
    private EditText editNewPasswordConfirm = null;
    private Button btnSubmit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_update_password, true);
        initViews();
        setTitle("修改密码");
    }

    /**
     * Uses findViewById, so this must run after setContentView.
     */
    public void initViews() {
        editOldPassword = (EditText) findViewById(R.id.update_pw_old_password);
        editNewPassword = (EditText) findViewById(R.id.update_pw_new_password);
        editNewPasswordConfirm = (EditText) findViewById(R.id.update_pw_new_password_confirm);
        btnSubmit = (Button) findViewById(R.id.update_pw_btn_submit);
        // 修改密码按钮点击事件
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // On failure validatePassword has already shown its own toast, so nothing is
                    // sent.
                    if (validatePassword()) {
                        JSONObject joParams = new JSONObject();
                        // A JSONException from any put jumps to the catch below, where it is
                        // printed and no request goes out.
                        joParams.put("userid", CustomApplication.getBusUserinfo().user_id);
                        joParams.put("uuid", CustomApplication.getDeviceId_2());
                        // Passwords are sent as typed, without trimming, and validation uses the
                        // same untrimmed text, so spaces count toward the length.
                        joParams.put("old_password", editOldPassword.getText().toString());
                        joParams.put("new_password", editNewPassword.getText().toString());
                        CustomApplication.HttpClient.networkHelper("updatePassword", joParams, 1, true, new CopyOfNetworkHelper.HttpCallback() {
                            @Override
                            public void onSuccess(JSONObject result, int code) {
                                // One listener instance is passed for both dialog buttons, so
                                // either choice leads to logoutOfBus.
                                ClickListener listener = new ClickListener();
                                showDialog("提示", "密码修改成功，请重新登录", "确认", "取消", listener, listener);
                            }

                            @Override
                            public void onSucessData(int code) {
                                // With null listeners the dialog's buttons trigger no extra action
                                // from this screen.
                                showDialog("提示", "密码修改失败，请重新修改", "确认", "取消", null, null);
                            }

                            @Override
                            public void onFailure(int code) {

                            }
                        }, mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 此处用来放置对话框中的按钮点击事件监听
     */
    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Logs the business user out and hands this activity to CommUtils for that step.
            CommUtils.logoutOfBus(BusPasswordUpdateActivity.this);
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing one toast: empty old
     * password, empty new, empty confirmation, mismatch, then length. Example: "abc12" typed twice
     * passes the match but has length 5, below 6, so it fails. "abc123" passes, since both bounds,
     * 6 and 16, are allowed.
     */
    private boolean validatePassword() {
        boolean valid = false;
        String oldPassword = editOldPassword.getText().toString();
        String new_password01 = editNewPassword.getText().toString();
        String new_password02 = editNewPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.makeText(mContext, "请输入原始密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(new_password01)) {
            ToastUtil.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(new_password02)) {
            ToastUtil.makeText(mContext, "请再次输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!(new_password01.equals(new_password02))) {
            ToastUtil.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        } else {
            if (new_password01.length() < 6 || new_password01.length() > 16) {
                ToastUtil.makeText(mContext, "密码格式不对，请输入6-16位的密码", Toast.LENGTH_SHORT).show();
            } else {
               valid = true;
            }
        }
        return valid;
    }
}
