/*
 * Two-step password recovery. Step one checks the mobile number and a 6-character code, then posts
 * registedByVaildateCode. Step two is shown only after that request succeeds: it checks the new
 * password typed twice and posts retrievePassword with the same mobile and code. Both requests
 * share MyHttpCallBack, which tells them apart by the flag it receives as code. After step one it
 * switches tab and layout, and after step two it shows a dialog that closes the screen. A touch
 * listener lets the code button proceed only once a valid number is typed.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;
import com.dalritor.firm.view.ValidateCodeButton;

import org.json.JSONObject;

/**
 * 密码找回
 */
public class PasswordFinedActivity extends BaseActivity {

    /**
     * These flags are passed as request codes and matched against code in MyHttpCallBack.onSuccess
     * to pick the next step, so they must stay distinct.
     */
    private static final int flag_verification_moblie = 2;//验证手机号
    private static final int flag_update_password = 3;//更新密码
    @ViewInject(R.id.process_tab_group)
    private RadioGroup radioGroup;
    @ViewInject(R.id.layout_first)
    private LinearLayout layoutFirst;
    @ViewInject(R.id.layout_second)
    private LinearLayout layoutSecond;
    @ViewInject(R.id.pw_finded_moblile)
    private EditText editMobblie;
    @ViewInject(R.id.pw_finded_verification_code)
    private EditText editVerificationCode;
    @ViewInject(R.id.pw_finded_btn_verification_code)
    private ValidateCodeButton btnVerificationCode;
    @ViewInject(R.id.pw_finded_pw)
    private EditText editPassword1;
    @ViewInject(R.id.pw_finded_pw2)
    private EditText editPassword2;
    @ViewInject(R.id.pw_finded_btn_next)
    private Button btnNext;
    @ViewInject(R.id.pw_finded_btn_save)
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_find, true);
        setTitle("密码找回");
        ViewUtils.inject(this);

        initViewParams();
        initView();
    }

    private void initViewParams() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioGroup.getLayoutParams();
        // Horizontal margins are 90/640 of the screen width in integer arithmetic, e.g. a width of
        // 1080 gives 97200 / 640 = 151 px; top and bottom are a fixed 15 dp.
        params.setMargins(SCREENWIDTH * 90 / 640, DensityUtil.dip2px(mContext, 15), SCREENWIDTH * 90 / 640, DensityUtil.dip2px(mContext, 15));
        radioGroup.setLayoutParams(params);
    }

    private void initView() {
        //设置获取验证码监听事件
        btnVerificationCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!ValidateUtils.isMobile(editMobblie.getText().toString())) {
                        Toast.makeText(mContext, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        // On a valid number the button receives the trimmed phone and type "2",
                        // the same value next() sends as validate_type, and returning false lets
                        // the button continue its normal handling.
                        btnVerificationCode.setPhone(editMobblie.getText().toString().trim());
                        btnVerificationCode.setType("2");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        btnVerificationCode.setCurrentTime();// called this method onPause
        super.onPause();
    }

    private void next() {
        // Checks run in order and stop at the first failure, each with its own toast; the trimmed
        // code must be exactly 6 characters, so "12345" or "1234567" is rejected before any
        // request.
        if (TextUtils.isEmpty(editMobblie.getText().toString().trim())) {
            CommUtils.showToast(mContext, "请输入手机号码");
        } else if (!ValidateUtils.isMobile(editMobblie.getText().toString().trim())) {
            CommUtils.showToast(mContext, "手机号码格式不正确，请核对后再输入");
        } else if (TextUtils.isEmpty(editVerificationCode.getText().toString().trim())) {
            CommUtils.showToast(mContext, "请输入验证码");
        } else if (editVerificationCode.getText().toString().trim().length() != 6) {
            CommUtils.showToast(mContext, "验证码不正确，请核对后再输入");
        } else {
            JSONObject joParams = new JSONObject();
            JsonHelper.put(joParams, "mobile", editMobblie.getText().toString().trim());
            JsonHelper.put(joParams, "code", editVerificationCode.getText().toString().trim());
            JsonHelper.put(joParams, "validate_type", "2");
            JsonHelper.put(joParams, "app_version", "3");
            // Success here does not change the password; it only reveals the second layout, whose
            // request repeats the same mobile and code.
            CustomApplication.HttpClient.networkHelper("registedByVaildateCode", joParams,
                    flag_verification_moblie, false, new MyHttpCallBack(), mContext);
        }
    }

    private void updatePassword() {
        // Passwords are not trimmed, so leading or trailing spaces count toward the length and
        // must match in both fields.
        final String password1 = editPassword1.getText().toString();
        final String password2 = editPassword2.getText().toString();
        if (TextUtils.isEmpty(password1)) {
            CommUtils.showToast(getApplicationContext(), "新密码不能为空");
        } else if (TextUtils.isEmpty(password2)) {
            CommUtils.showToast(getApplicationContext(), "确认密码不能为空");
        } else if (!password1.equals(password2)) {
            CommUtils.showToast(getApplicationContext(), "两次密码不一致，请重新输入密码");
        } else if (password1.length() >= 6 && password1.length() <= 16) {
            JSONObject joParams = new JSONObject();
            JsonHelper.put(joParams, "mobile", editMobblie.getText().toString().trim());
            JsonHelper.put(joParams, "password", password1);
            JsonHelper.put(joParams, "code", editVerificationCode.getText().toString().trim());
            JsonHelper.put(joParams, "app_version", "3");
            CustomApplication.HttpClient.networkHelper("retrievePassword", joParams,
                    flag_update_password, true, new MyHttpCallBack(), mContext);
        } else {
            CommUtils.showToast(getApplicationContext(), "确认密码格式不对，请输入6 - 16位的密码");
        }
    }

    @OnClick({R.id.pw_finded_btn_next, R.id.pw_finded_btn_save})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.pw_finded_btn_next: {
                next();
            }
            break;
            case R.id.pw_finded_btn_save: {
                updatePassword();
            }
            break;
            default: {
            }
        }
    }

    /**
     * Used for both dialog buttons, so confirming or cancelling alike finishes this screen.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class MyHttpCallBack implements CopyOfNetworkHelper.HttpCallback {
        @Override
        public void onSuccess(JSONObject result, int code) {
            switch (code) {
                case flag_verification_moblie: {
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                    layoutFirst.setVisibility(View.GONE);
                    layoutSecond.setVisibility(View.VISIBLE);
                    layoutSecond.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
                }
                break;
                case flag_update_password: {
                    ClickListener listener = new ClickListener();
                    showDialog("提示", "密码找回成功，进入登陆界面", "确认", "取消", listener, listener);
                }
                break;
                default: {
                }
            }
        }

        /**
         * Failures leave the current step on screen as it was; no message is shown from here.
         */
        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }
}
