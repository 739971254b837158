/*
 * Settings screen that builds three rows in code (change password, version check, logout) and asks
 * the server for version info two seconds after opening. Row clicks are sent by view id to
 * onClick. The update field is shared: checkAppUpdate's callback fills it and sets the version
 * row's label, and a click on that row reads it. A click shows a toast if no update is needed,
 * passes the bean to UpdateManager if one is, or sends the request again while it is still null.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.UpdateBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.UpdateManager;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.bus_pc_container)
    private LinearLayout mContainer;
	/**
	 * Only the version row gets this extra text view, and the update callback writes its status
	 * into it.
	 */
	TextView tvTextversion;
	
    /**
     * These are parallel arrays: index i of each describes one row, so they must stay the same
     * length and order. The ids 1 to 3 are the cases handled in onClick.
     */
    private int idArray[] = {1,2,3};
    private int imgArray[] = {R.drawable.bus_pc_update_password,R.drawable.icon_app_version_check,R.drawable.bus_pc_exit};
    private String textArray[] = {"修改密码", "版本检测","退出账号"};
    private View itemBar;
    /**
     * This stays null until a getAppVersion request succeeds. A failed request leaves it null, so
     * the next click on the version row retries.
     */
    UpdateBean update;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bus_main_personal_center);
        setTitle("设置");
        // Injection runs after setContentView so that mContainer can be found in the inflated
        // layout.
        ViewUtils.inject(this);
        init();
    }
	
	private void init() {
    	initView();
    	new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				 checkAppUpdate();

			}
		}, 2000);
	}

	private void initView() {
        for(int i=0;i<idArray.length;i++) {
        	itemBar = LayoutInflater.from(mContext).inflate(R.layout.item_personal_manage, null);
        	ImageView img = (ImageView)itemBar.findViewById(R.id.img);
        	img.setImageResource(imgArray[i]);
        	TextView tvText = (TextView)itemBar.findViewById(R.id.pc_tv_account);
        	tvText.setTextColor(getResources().getColor(R.color.font_dark_gray_666));
        	tvText.setText(textArray[i]);
        	itemBar.findViewById(R.id.pc_line).setVisibility(View.GONE);
        	// The plain ids 1 to 3 set here are what the switch in onClick matches on.
        	itemBar.setId(idArray[i]);
        	// Row 1 is the version check row, so its status text view is made visible and kept for
        	// the callback.
        	if(i==1) {
        		tvTextversion = (TextView)itemBar.findViewById(R.id.pc_tv_text);
        		tvTextversion.setVisibility(View.VISIBLE);
        	}
        	itemBar.setOnClickListener(this);
        	LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        	// The 8 dp top margin is converted to pixels for the current screen density.
        	itemParams.topMargin = DensityUtil.dip2px(mContext, 8);
        	itemBar.setLayoutParams(itemParams);
        	mContainer.addView(itemBar);
        }
	}
	@Override
    public void onClick(View v) {
		 switch (v.getId()) {
		case 1: {
			Intent intent = new Intent(mContext,
					BusPasswordUpdateActivity.class);
			startActivity(intent);
			break;
		}
		case 2: {
			// 检查版本更新
			if (update != null) {
				// is_update 0 means no update is available, and a toast says so.
				if (update.getIs_update() == 0) {
					CommUtils.showToast(mContext, "已是最新版本");
					return;
				}
				UpdateManager updateManager = UpdateManager
						.getUpdateManager();
				updateManager.checkAppUpdate(mContext, update, false);
			}
			else {
				checkAppUpdate();
			}
			break;
		}
		case 3: {
			// 退出登录
			showDialog("提示", "确认要退出登录吗？", "确认", "取消",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The session is logged out first, then the screen closes.
							CommUtils.logoutOfBus(mContext);
							finish();
						}
					}, null);
			break;
		}
		default:
			break;
		}
	}
	 /**
	 * 检查版本更新
	 */
	private void checkAppUpdate() {

		JSONObject param = new JSONObject();
		JsonHelper.put(param, "platform_type", "1");
		JsonHelper.put(param, "old_version",
				CommUtils.getAppNewVersion(mContext));

		JsonHelper.put(param, "app_version",
				"3");

		// 检查新版本
		CustomApplication.HttpClient.networkHelper(
				"getAppVersion", param,
				1, false,
				new CopyOfNetworkHelper.HttpCallback() {
					@Override
					public void onSuccess(JSONObject result, int code) {
						// Each success replaces update with the newly parsed bean, so later clicks
						// use the latest answer.
						update = GsonUtils.jsonToBean(result.toString(), UpdateBean.class);
						if (update.getIs_update() == 0)// 是否更新 0不更新
						{
							tvTextversion.setText("已是最新版本");

						} else {
							tvTextversion.setText("发现新版本");

						}
					}

					@Override
					public void onFailure(int code) {

					}

					@Override
					public void onSucessData(int code) {

					}
				},mContext);
	}

}
