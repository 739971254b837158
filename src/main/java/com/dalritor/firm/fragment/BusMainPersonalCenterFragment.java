/*
 * Builds a personal-center screen with three rows, for changing the password, checking the version
 * and logging out, which are inflated in code into the injected container. An app update check
 * starts as soon as the view is created. The response is parsed into the update field and shown as
 * a status text on the version row. Row taps are routed by the ids 1 to 3 given in initView: the
 * version row reuses the cached result or asks again, and logout asks for confirmation first.
 */
package com.dalritor.firm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusPasswordUpdateActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.UpdateBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.UpdateManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class BusMainPersonalCenterFragment extends BaseFragment implements View.OnClickListener {

	@ViewInject(R.id.bus_pc_container)
	private LinearLayout mContainer;
	
	private View itemBar;

	/**
	 * Parallel arrays: index i gives a row's id, icon and label, so all three must keep the same
	 * length as idArray, which bounds the loop.
	 */
	private int idArray[] = {1,2,3};
	private int imgArray[] = {R.drawable.bus_pc_update_password, R.drawable.icon_app_version_check, R.drawable.bus_pc_exit};
	private String textArray[] = {"修改密码", "版本检测","退出账号"};
	/**
	 * Only the row at index 1 sets this; the update callback writes to it, so initView must run
	 * before checkAppUpdate.
	 */
	TextView tvTextversion;
	
	/**
	 * Stays null until a check succeeds; onClick treats null as a reason to request again.
	 */
	UpdateBean update;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LinearLayout mRootView = (LinearLayout) getViews(inflater, R.layout.fragment_bus_main_personal_center, null, false);
		ViewUtils.inject(this, mRootView);
		return mRootView;
	}
	
	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		checkAppUpdate();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initView() {
		
		for (int i = 0; i < idArray.length; i++) {
			// Each pass inflates a new row, so after the loop this field holds only the last row.
			itemBar = LayoutInflater.from(mContext).inflate(R.layout.item_personal_manage, null);
			ImageView img = (ImageView) itemBar.findViewById(R.id.img);
			img.setImageResource(imgArray[i]);
			TextView tvText = (TextView) itemBar.findViewById(R.id.pc_tv_account);
			tvText.setTextColor(getResources().getColor(R.color.font_dark_gray_666));
			tvText.setText(textArray[i]);
			itemBar.findViewById(R.id.pc_line).setVisibility(View.GONE);
			// These small ids, 1 to 3, are the values onClick switches on.
			itemBar.setId(idArray[i]);
			if(i==1){
				tvTextversion=(TextView) itemBar.findViewById(R.id.pc_tv_text);
				tvTextversion.setVisibility(View.VISIBLE);
			}
			itemBar.setOnClickListener(this);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			itemParams.topMargin = DensityUtil.dip2px(mContext, 8);
			itemBar.setLayoutParams(itemParams);
			mContainer.addView(itemBar);
		}
		 
	}
	
	/**
	 * 检查软件更新
	 */
	private void checkAppUpdate() {
		JSONObject params = new JSONObject();
		// The request carries platform type "1", the installed version and app_version "3", under
		// request code 1.
		JsonHelper.put(params, "platform_type", "1");
		JsonHelper.put(params, "old_version",
				CommUtils.getAppNewVersion(mContext));
		JsonHelper.put(params, "app_version", "3");
		CustomApplication.HttpClient.networkHelper("getAppVersion", params, 1, false, new CopyOfNetworkHelper.HttpCallback() {

			@Override
			public void onSuccess(JSONObject result, int code) {
				update = GsonUtils.jsonToBean(result.toString(),UpdateBean.class);
				// is_update 0 means up to date; any other value reports a new version.
				if(update.getIs_update()==0){
					tvTextversion.setText("已是最新版本");
				}else{
					tvTextversion.setText("发现新版本");
				}
			}

			@Override
			public void onSucessData(int code) {
				
			}
			
			@Override
			public void onFailure(int code) {
			}
		}, mContext);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 1:
			startActivity(new Intent(mContext, BusPasswordUpdateActivity.class));
			break;
		case 2:
			// With no cached result, the tap only sends a new request, and a second tap is needed
			// once it returns.
			if(update!=null){
				if(update.getIs_update()==0){
					CommUtils.showToast(mContext, "已是最新版本");
				}else{
					UpdateManager updateManager = UpdateManager.getUpdateManager();
					updateManager.checkAppUpdate(mContext, update, false);
				}
			}else{
				checkAppUpdate();
			}
			break;
		case 3:
			// Confirm runs the logout helper and then finishes mContext, which must be an
			// Activity; null is passed for the cancel action.
			showDialog("提示",
					"确认要退出登录吗？", "确认",
					"取消", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							CommUtils.logoutOfBus(mContext);
							mContext.finish();
						}
					}, null);
			break;
			
		}
	}

	

}
