/*
 * Application class that holds process-wide state. onCreate stores the application context and
 * sets up the image loader with default settings. The static members then give access to the
 * shared HTTP helper, the last wallet record, the cached merchant info and the device id. The
 * getters that read context work only after onCreate has run.
 */
package com.dalritor.firm.application;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.MoneyRecord;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;

public class CustomApplication extends Application {

	public static Context context;
	/** 访问服务器接口的客户端 */
	public static CopyOfNetworkHelper HttpClient = new CopyOfNetworkHelper();
	/** 最近一次钱包(firmwallet)返回的信息，各提现界面共用 */
	public static MoneyRecord moneyRecordInfo;
	/** 登录商家信息的缓存，为空时从"bus_user_info"重新读取 */
	private static BusUserInfo busUserInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	public static BusUserInfo getBusUserinfo() {
		// Loaded from CommUtils on first use, and setBusUserInfo(null) makes the next call load it
		// again.
		if (busUserInfo == null) {
			busUserInfo = CommUtils.getBusUserInfo(context);
		}
		return busUserInfo;
	}

	public static void setBusUserInfo(BusUserInfo info) {
		busUserInfo = info;
	}

	/** 设备标识，随每个请求以"uuid"发送 */
	public static String getDeviceId_2() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
