/*
 * Runs the phone registration step of the shop sign-up flow inside BusShopProcessActivity. The
 * validate-code button is primed with the phone number on touch, and submit checks phone, SMS code
 * and the two password fields. If they pass, it calls "registedByVaildateCode" with request code
 * 2. On success, Httpback stores the phone and password on the host activity for the later step
 * that sends them, and checks tab 1.
 */
package com.dalritor.firm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusShopProcessActivity;
import com.dalritor.firm.activity.RegisterProtocolActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;
import com.dalritor.firm.view.ValidateCodeButton;

import org.json.JSONObject;

public class BusShopTypeOneFragment extends BaseFragment {

	@ViewInject(R.id.btn_submit)
	private Button mBtnSubmit;
	@ViewInject(R.id.register_phone_edit)
	private EditText mEtPhone;
	@ViewInject(R.id.register_valid_edit)
	private EditText mEtValidNum;
	@ViewInject(R.id.register_validate)
	private ValidateCodeButton mValidateBtn;
	@ViewInject(R.id.register_pass_wd)
	private EditText mEtPasswd;
	@ViewInject(R.id.register_confirm_pass_wd)
	private EditText mEtConfPasswd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = getViews(inflater, R.layout.fragment_bus_shop_type_one,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On ACTION_DOWN, an invalid phone shows a toast and returns true, so the touch is
		// consumed. A valid one gives the button the trimmed number and type "1", then returns
		// false so the button still handles the touch.
		mValidateBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (!ValidateUtils.isMobile(mEtPhone.getText().toString())) {
						Toast.makeText(mContext, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
						return true;
					}
					mValidateBtn.setPhone(mEtPhone.getText().toString().trim());//获取验证码要用的手机号
					mValidateBtn.setType("1");
					return false;
				}
				return false;
			}
		});
	}

	@Override
	public void onPause() {
		mValidateBtn.setCurrentTime();
		super.onPause();
	}

	@OnClick({R.id.btn_submit,R.id.register_type_text_protocol})
	public void click(View v){
		switch (v.getId()) {
		case R.id.btn_submit:
			MainHttp();
			break;
		case R.id.register_type_text_protocol:
			startActivity(new Intent(mContext,RegisterProtocolActivity.class));
			break;
		}
	}
	
	
	public void MainHttp() {
		String phone = mEtPhone.getText().toString().trim();
		String num = mEtValidNum.getText().toString().trim();
		String passwd = mEtPasswd.getText().toString().trim();
		String confpwd = mEtConfPasswd.getText().toString().trim();
		// The checks run in order and only the first failure is shown; a password must be 6 to 16
		// characters after trimming, so 5 is rejected and 16 accepted.
		if (ValidateUtils.isEmpty(phone)) {
			CommUtils.showToast(mContext, "手机号码不能为空");
		}else if (!ValidateUtils.isMobile(phone)) {
			CommUtils.showToast(mContext, "手机号码格式不正确");
		}else if (ValidateUtils.isEmpty(num)) {
			CommUtils.showToast(mContext, "短信验证码不能为空");
		}else if (ValidateUtils.isEmpty(passwd)||ValidateUtils.isEmpty(confpwd)) {
			CommUtils.showToast(mContext, "密码不能为空");
		}else {
			if (!passwd.equals(confpwd)) {
				CommUtils.showToast(mContext, "两次输入密码不一致");
			}else if (passwd.length()<6||passwd.length()>16) {
				CommUtils.showToast(mContext, "密码不符合规则");
			}else {
				// The password is not part of this request; it goes to the host activity only
				// after success, and BusShopTypeThreeFragment sends it with "registedByFirm".
				JSONObject jsonObject = new JSONObject();
				JsonHelper.put(jsonObject, "mobile", phone);
				JsonHelper.put(jsonObject, "code",num);
				JsonHelper.put(jsonObject, "validate_type","1");
				JsonHelper.put(jsonObject, "app_version", "3");
				CustomApplication.HttpClient.networkHelper("registedByVaildateCode", jsonObject, 2, true,
						new Httpback(), mContext);
			}
		}
	}
	
	public class Httpback implements CopyOfNetworkHelper.HttpCallback{

		@Override
		public void onSuccess(JSONObject result, int code) {
			// Only code 2 is handled, and mContext must be a BusShopProcessActivity. The phone and
			// password are read again from the fields, not from the values that were sent.
			switch (code) {
			case 2:
				((BusShopProcessActivity) mContext).mobile = mEtPhone.getText().toString().trim();
				((BusShopProcessActivity) mContext).passwd = mEtPasswd.getText().toString().trim();
				RadioButton rb = (RadioButton) ((BusShopProcessActivity) mContext).processTabGroup.getChildAt(1);
				rb.setChecked(true);
				break;
			}
		}

		@Override
		public void onSucessData(int code) {
			
		}

		@Override
		public void onFailure(int code) {
			
		}
		
	}
}
