/*
 * Runs the shop-details step of sign-up inside BusShopProcessActivity. Submit checks that shop
 * name, address, person in charge and application text are filled. It then adds the mobile,
 * password and firm type held by the host activity, encodes the free text with CommUtils.encode
 * and calls "registedByFirm" with request code 3. On success, Httpback checks the host's fourth
 * process tab (index 3).
 */
package com.dalritor.firm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusShopProcessActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;

import org.json.JSONObject;

public class BusShopTypeThreeFragment extends BaseFragment {

	@ViewInject(R.id.btn_submit)
	private Button mBtnSubmit;
	@ViewInject(R.id.et_user_name)
	private EditText mEtUserName;
	@ViewInject(R.id.et_shop_name)
	private EditText mEtShopName;
	@ViewInject(R.id.et_shop_addr)
	private EditText mEtShopAddr;
	@ViewInject(R.id.et_content)
	private EditText mEtContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = getViews(inflater, R.layout.fragment_bus_shop_type_three,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@OnClick(R.id.btn_submit)
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			httpGet();
			break;
		}
	}

	public void httpGet() {
		String shopName = mEtShopName.getText().toString().trim();
		String shopAddr = mEtShopAddr.getText().toString().trim();
		String userName = mEtUserName.getText().toString().trim();
		String content = mEtContent.getText().toString().trim();
		// Checked in the order shop name, address, person in charge, application; the first empty
		// field shows its toast and nothing is sent.
		if (ValidateUtils.isEmpty(shopName)) {
			CommUtils.showToast(mContext, "店铺名称不能为空");
		} else if (ValidateUtils.isEmpty(shopAddr)) {
			CommUtils.showToast(mContext, "店铺地址不能为空");
		} else if (ValidateUtils.isEmpty(userName)) {
			CommUtils.showToast(mContext, "店铺负责人姓名不能为空");
		} else if (ValidateUtils.isEmpty(content)) {
			CommUtils.showToast(mContext, "开店申请不能为空");
		} else {
			JSONObject jsonObject = new JSONObject();
			// These come from the host activity, where BusShopTypeOneFragment stores mobile and
			// passwd after its registration call succeeds.
			JsonHelper.put(jsonObject, "mobile", ((BusShopProcessActivity) mContext).mobile);
			JsonHelper.put(jsonObject, "password", ((BusShopProcessActivity) mContext).passwd);
			JsonHelper.put(jsonObject, "firm_type", ((BusShopProcessActivity) mContext).firm_type);
			// The free-text fields are encoded, and the order list passes names and addresses
			// through CommUtils.decode.
			JsonHelper.put(jsonObject, "firm_name",CommUtils.encode(shopName));
			JsonHelper.put(jsonObject, "firm_address",CommUtils.encode(shopAddr));
			JsonHelper.put(jsonObject, "firm_charge",CommUtils.encode(userName));
			JsonHelper.put(jsonObject, "firm_apply_desc",CommUtils.encode(content));
			CustomApplication.HttpClient.networkHelper("registedByFirm", jsonObject, 3, true,
					new Httpback(), mContext);
		}
	}

	public class Httpback implements CopyOfNetworkHelper.HttpCallback {

		@Override
		public void onSuccess(JSONObject result, int code) {
			// Only code 3 is handled; it needs mContext to be a BusShopProcessActivity whose tab
			// group has a RadioButton at index 3.
			switch (code) {
			case 3:
				RadioButton rb = (RadioButton) ((BusShopProcessActivity) mContext).processTabGroup.getChildAt(3);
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
