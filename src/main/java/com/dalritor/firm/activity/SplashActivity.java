/*
 * Startup screen that reads two saved preferences, "is_first_login" and "laster_version", in
 * onCreate before scheduling the delayed navigation. The getSysType request is sent at once and
 * runs on its own, not waiting for the 500 ms timer. Its typeInfo string is saved under
 * "type_info" by ParseTask off the main thread. If the request fails or typeInfo is missing,
 * nothing is saved and navigation goes on unchanged.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.VersionTypeBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.net.LoginHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Startup screen. After 500 ms it opens the guide on a first start or after an update, else logs in
 * with stored credentials or opens LoginActivity, while the system type info is fetched alongside.
 */
public class SplashActivity extends BaseActivity {
	
	LoginHelper helper;
	private boolean isFirstLogin;
	private Integer lasterVersion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		setContentView(R.layout.activity_splash,false);
		helper = new LoginHelper(SplashActivity.this);
		
		
		// The defaults true and 0 apply when the keys are absent, so a fresh install always opens
		// the guide.
		isFirstLogin = (Boolean) SPUtils.get(SplashActivity.this, "is_first_login", true);
		lasterVersion = (Integer) SPUtils.get(SplashActivity.this, "laster_version", 0);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// For example, a stored laster_version of 0 is below any positive current version,
				// so the guide opens again.
				if (isFirstLogin || lasterVersion < CommUtils.getAppNewVersion(mContext)) {
					startActivity(new Intent(mContext, GuideActivity.class));
					finish();
					return;
				}
				VersionTypeBean info = CommUtils.getUsernameAndPassword();
				// With no stored credentials, the login screen opens instead of an automatic
				// login.
				if(info!=null)
					helper.startLogin(info.username, info.password);
				else
					goLogin();
			}
		}, 500);
		
		//获取系统类型信息
		 JSONObject params=new JSONObject();
		 CustomApplication.HttpClient.networkHelper("getSysType", params, 1, false, new CopyOfNetworkHelper.HttpCallback() {
				
				@Override
				public void onSuccess(JSONObject result, int code) {
					try {
						//在后台线程里存起来
						new ParseTask().execute(result.getString("typeInfo"));
					} catch (JSONException e) {
					
						e.printStackTrace();
					}
				}
				
				@Override
				public void onSucessData(int code) {
					
				}
				
				@Override
				public void onFailure(int code) {
					
				}
			},mContext);
	
	}
	
	
	private void goLogin(){
		Intent intent=new Intent(mContext, LoginActivity.class);
		// The extra key1=appstart tells LoginActivity it was opened from startup, and finish then
		// removes the splash from the back stack.
		intent.putExtra("key1", "appstart");
		startActivity(intent);
		finish();
	}

	
	class ParseTask extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			// The application context is used, so the write does not keep this activity
			// referenced.
			SPUtils.put(CustomApplication.context,"type_info",params[0]);
			return null;
		}


		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	
	}
	
	
}
