/*
 * Static helpers shared across the app: preference-backed login, key and type data, input
 * validation, toasts and dialogs, soft keyboard control, URL encoding, network checks, cache
 * directories and click throttling. Most stored data goes through SPUtils keys
 * ("username_password", "keylist", "type_info", "bus_user_info"). Text saved by one method is read
 * back by its partner: saveUsernameAndPassword URL-encodes, and getUsernameAndPassword decodes.
 * The one piece of mutable state is lastClickTime, which every caller of isFastDoubleClick shares.
 */
package com.dalritor.firm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BaseActivity;
import com.dalritor.firm.activity.LoginActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.bean.VersionTypeBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommUtils {
	/**
	 * Timestamp in milliseconds of the last isFastDoubleClick call, shared by all callers; it
	 * starts at 0.
	 */
	private static long lastClickTime;
	/**
	 * Reads "musicOpen" from the "DCuserinfo" preferences; a missing entry defaults to 1, so music
	 * counts as on until some other value is stored.
	 */
	public static Boolean getMusicOpen(Context context) {
		Boolean bMusic = true;
		SharedPreferences sp = context.getSharedPreferences("DCuserinfo", Context.MODE_PRIVATE);
		int iMusic = sp.getInt("musicOpen", 1);
		if (iMusic == 1) {
			bMusic = true;
		} else {
			bMusic = false;
		}
		return bMusic;
	}

	/**
	 * Pads to two decimals, for example "12" becomes "12.00" and "12.5" becomes "12.50"; a value
	 * with three or more decimals, such as "12.345", is returned unchanged.
	 */
	public static String moneyFarmat(String money) {
		// With no '.', lastIndexOf gives -1, so this substring is the whole string; the first
		// branch below handles that case before lastPoint is used.
		String lastPoint = money.substring(money.lastIndexOf(".") + 1, money.length());
		if (money.lastIndexOf(".") == -1) {
			money = money + ".00";
		} else if (lastPoint.length() == 1) {
			money = money + "0";
		} else if (lastPoint.length() == 0) {
			money = money + ".00";
		}

		return money;

	}

	/**
	 * Reads an asset file as UTF-8 text and parses it as one JSON object; lines are joined with no
	 * separator between them.
	 */
	public static JSONObject jsonFileToObj(Context context, String fileName) {
		String areaDatastr = "";
		AssetManager asset = context.getAssets();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(asset.open(fileName), "UTF-8"));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				areaDatastr += tempString;
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// If the read failed, the string is empty or partial, parsing throws, and the method
		// returns null.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(areaDatastr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Returns the stored "keylist" JSON text, or "" when nothing is stored.
	 */
	public static String getKeyDoor() {
		String keyInfo = (String) SPUtils.get(CustomApplication.context, "keylist", "");
		if ("".equals(keyInfo)) {
			keyInfo = "";
		}
		return keyInfo;
	}

	/**
	 * Removes one key from the stored "keylist" JSON object and writes the result back; nothing is
	 * written when the list is empty, and any exception is silently dropped.
	 */
	public static void removeKeyDoor(Context context, String key) {
		try {
			String keyInfo = getKeyDoor();
			if (!"".equals(keyInfo)) {
				JSONObject params = new JSONObject(keyInfo);
				if (params.has("" + key)) {
					params.remove("" + key);
				}
				System.out.println("json删除后数据为" + params.toString());
				SPUtils.put(CustomApplication.context, "keylist", params.toString());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Both values are URL-encoded as UTF-8 before they are stored, so getUsernameAndPassword must
	 * decode them.
	 */
	public static void saveUsernameAndPassword(String userName, String password) {
		JSONObject params = new JSONObject();
		JsonHelper.put(params, "username", encode(userName));
		JsonHelper.put(params, "password", encode(password));
		SPUtils.put(CustomApplication.context, "username_password", params.toString());
	}

	/**
	 * Returns null when nothing is stored or the stored JSON is malformed; otherwise it returns a
	 * bean holding the decoded username and password.
	 */
	public static VersionTypeBean getUsernameAndPassword() {
		VersionTypeBean bean = null;
		String info = (String) SPUtils.get(CustomApplication.context, "username_password", "");
		if (!TextUtils.isEmpty(info)) {
			try {
				bean = new VersionTypeBean();
				JSONObject jsonUsername = new JSONObject(info);
				bean.username = decode(jsonUsername.getString("username"));
				bean.password = decode(jsonUsername.getString("password"));
			} catch (JSONException e) {
				e.printStackTrace();
				bean = null;
			}
		}

		return bean;
	}

	/**
	 * Leaves both fields untouched when no credentials are saved.
	 */
	public static void initUsernameAndPassword(TextView textUsername, TextView textPassword) {
		VersionTypeBean bean = getUsernameAndPassword();
		if (bean != null) {
			textUsername.setText(bean.username);
			textPassword.setText(bean.password);
		}
	}

	/**
	 * 方法描述：判断本应用是否正在前台运行
	 */
	public static boolean isAppForegroundRunning(Context context) {
		boolean isAppRunning = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		// Stops at the first process named after the package, so only that process's importance
		// decides the result.
		for (ActivityManager.RunningAppProcessInfo appProcess : list) {
			// 只检查本应用的进程
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					L.i("前台", appProcess.processName);
					isAppRunning = true;
				} else {
					L.i("后台", appProcess.processName);
				}
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 * 验证身份证
	 * 
	 * @param idCard
	 * @return
	 */
	public static boolean validateIDCard(String idCard) {
		// String.matches requires the whole string to match, so the accepted forms are 15 digits,
		// 18 digits, or 17 digits followed by a digit or X/x.
		String regx = "^\\d{15}|\\d{18}$|^\\d{17}(\\d|X|x)$";
		return idCard.matches(regx);
	}
	
	/**
	 * 验证银行卡
	 * 
	 * @param bankNum
	 * @return
	 */
	public static boolean validateBankNum(String bankNum) {
		// Accepts exactly 16 or exactly 19 digits, because matches requires a full match.
		String regx = "^\\d{16}|\\d{19}$";
		return bankNum.matches(regx);
	}	
	
	/***
	 * 验证用户名是否合规
	 * 
	 * @param cxt
	 * @param username
	 * @return
	 */
	public static boolean validateUserName(Context cxt, String username) {
		// Rejects empty input, then anything ValidateUtils.isMobile rejects, showing a toast for
		// each failure; true only when both checks pass.
		boolean flag = false;
		if (TextUtils.isEmpty(username)) {
			CommUtils.showToast(cxt, "用户名不能为空");
		} else if (!ValidateUtils.isMobile(username)) {
			CommUtils.showToast(cxt, "请输入正确的用户名");
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 验证密码的合规性
	 * 
	 * @param cxt
	 * @param password
	 * @return
	 */
	public static boolean validatePasswordLength(Context cxt, String password, int minLength, int maxLength) {
		boolean flag = false;
		if (TextUtils.isEmpty(password)) {
			ToastUtil.makeText(cxt, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (password.length() < minLength || password.length() > maxLength) {
			ToastUtil.makeText(cxt, "密码格式不对，请输入" + minLength + " - " + maxLength + "位的密码", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Returns false and toasts hintValue when the value is null or empty; whitespace-only text
	 * counts as non-empty.
	 */
	public static boolean validateValueEmpty(Context cxt, String value, String hintValue) {
		boolean flag = true;
		if (TextUtils.isEmpty(value)) {
			CommUtils.showToast(cxt, hintValue);
			flag = false;
		}
		return flag;
	}

	public static void showToast(Context cxt, int resid) {
		ToastUtil.makeText(cxt, resid, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context cxt, String mess) {
		ToastUtil.makeText(cxt, mess, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示软键盘
	 * 
	 * @param view
	 */
	public static void showSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) CustomApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 切换软键盘
	 * 
	 * @param view
	 */
	public static void toogleSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) CustomApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view argument is ignored; the input method toggles whatever window currently has
		// focus.
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param view
	 */
	public static void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) CustomApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the view's window token, so the view must be attached to a window for the hide to
		// take effect.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/***
	 * 使URL编码(encodeURIComponent)
	 * 
	 * @param s
	 * @param charset
	 * @return
	 */
	public static String encode(String s, String charset) {
		String res = null;
		if (s == null) {
			res = null;
		} else if (charset == null || charset.equals("")) {
			res = encode(s);
		} else {
			try {
				res = URLEncoder.encode(s, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public static String encode(String s) {
		String res = null;
		if (s == null) {
			res = null;
		} else {
			try {
				res = URLEncoder.encode(s, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * Clears the cache files, the stored user info and the saved credentials, and resets the
	 * in-memory user before opening the login screen.
	 */
	public static void logoutOfBus(Context cxt) {
		CacheManager.deleteCacheFile();
		SPUtils.remove(cxt, "bus_user_info");
		SPUtils.remove(cxt, "username_password");
		CustomApplication.setBusUserInfo(null);
		Intent it = new Intent(cxt, LoginActivity.class);
		cxt.startActivity(it);
		// Finishes every tracked activity except LoginActivity instances, so the new login screen
		// stays open.
		for (Activity act : BaseActivity.sAllActivity) {
			if (!(act instanceof LoginActivity)) {
				act.finish();
			}
		}
	}

	public static List<TypeInfo> getTypeInfo(Context context) {
		// Deserializes the stored "type_info" JSON into a list, or returns null when nothing is
		// stored.
		String shareValue = (String) SPUtils.get(context, "type_info", "");
		if (shareValue != null && !shareValue.equals(""))
			return GsonUtils.changeGsonToList(shareValue, new TypeToken<List<TypeInfo>>() {
			}.getType());
		return null;
	}

	/**
	 * 得到 p_type_code 对应的类型列表（类型名称已解码）
	 * 
	 * @param p_type_code
	 * @return
	 */
	public static List<TypeInfo.TypeCode> getTypeList(Context context, int p_type_code) {
		List<TypeInfo> typeInfos = getTypeInfo(context);
		if (typeInfos != null) {
			for (TypeInfo typeInfo : typeInfos) {
				if (p_type_code == Integer.valueOf(typeInfo.p_type_code)) {
					List<TypeInfo.TypeCode> types = new ArrayList<TypeInfo.TypeCode>();
					// Decodes each type_name in place on the TypeCode objects, so the decoded
					// names appear in typeInfo.type_list as well; the local list is only logged.
					for (TypeInfo.TypeCode code : typeInfo.type_list) {
						code.type_name = decode(code.type_name);
						types.add(code);
					}
					L.i("typelist : " + GsonUtils.createGsonString(types));
					// Returns the first TypeInfo whose code matches; a missing or unmatched code
					// gives null.
					return typeInfo.type_list;
				}
			}
		}
		return null;
	}

	/**
	 * 判断网络是否可用,0表示无网络,1表示wifi,2表示cmwap,3表示其他移动网络
	 * 
	 * @return
	 */
	public static int isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				// Scans for the first CONNECTED network that is Wi-Fi or mobile; a connected
				// network of any other type is skipped.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						NetworkInfo netWorkInfo = info[i];
						if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							return 1;
						} else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							String extraInfo = netWorkInfo.getExtraInfo();
							// A mobile network whose extra info is "cmwap" or "cmwap:gsm"
							// (case-insensitive) returns 2; any other mobile network returns 3.
							if ("cmwap".equalsIgnoreCase(extraInfo)
									|| "cmwap:gsm".equalsIgnoreCase(extraInfo))
								return 2;
							return 3;
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * 判断互联网是否连接
	 * 
	 * @return
	 */
	public static boolean hasInternet() {
		boolean flag = false;
		Context context = CustomApplication.context;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only checks that an active network exists, not that it actually reaches the internet.
		NetworkInfo mActiveNetwork = mConnectivityManager.getActiveNetworkInfo();
		if (mActiveNetwork != null) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * 输入框有内容时启用按钮，否则禁用
	 * 
	 * @param edittext
	 * @param btn
	 */
	public static void attachTextWatcherAndButton(final EditText edittext, final Button btn) {
		edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed, so whitespace-only input keeps the button disabled.
				if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
					btn.setEnabled(true);
				} else {
					btn.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * 全角字符串转化为半角字符串
	 * 
	 * @param input
	 * @return
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 is the full-width ideographic space (U+3000); it becomes an ASCII space.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// Full-width forms 65281 to 65374 map to ASCII 33 to 126 by subtracting 65248; for
			// example, '１' (65297) becomes '1' (49).
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * 拨打电话（跳转到拨号界面，用户手动点击拨打）
	 * 
	 * @param tel
	 *            电话号码
	 */
	public static void callTel(Context cxt, String tel) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Uri uri = Uri.parse("tel:" + tel);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		cxt.startActivity(intent);
	}

	/** 获取软件包信息 */
	public static PackageInfo getPackageInfo(Context context) {
		// Returns this app's PackageInfo, or an empty PackageInfo if the lookup fails, so callers
		// never receive null.
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(), 0);

			return pi;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}

		// In the fallback case, getAppNewVersion reads the default versionCode of 0.
		if (pi == null) {
			pi = new PackageInfo();
		}
		return pi;
	}

	/**
	 * 获取软件新的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getAppNewVersion(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/**
	 * Builds the shared two-button dialog from R.layout.dialog_comm_ at 70% of screen width and
	 * shows it. textColor must be a string that Color.parseColor accepts, or the method throws
	 * before the dialog is created.
	 */
	public static Dialog showDialog(Context cxt, int iconResId, String content, String okhint, String cancehint,
			String textColor, final View.OnClickListener listener_ok, final View.OnClickListener listener_cance) {
		View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_comm_, null);
		View lineHorizontal = view.findViewById(R.id.line_horizontal);
		View lineVertical = view.findViewById(R.id.line_vertical);
		TextView textContent = (TextView) view.findViewById(R.id.tv_content);
		textContent.setText(content);
		ImageView imgIcon = (ImageView) view.findViewById(R.id.img_icon);
		// -1 means no icon; the icon view then keeps whatever visibility the layout gives it.
		if (iconResId != -1) {
			imgIcon.setVisibility(View.VISIBLE);
			imgIcon.setImageResource(iconResId);
		}
		Button btnOk = (Button) view.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnOk.setText(okhint);
		btnCancel.setText(cancehint);

		// An empty cancel label turns this into a single-button dialog: it hides the cancel button
		// and the divider, and gives OK the single-button background.
		if ("".equals(cancehint)) {
			btnCancel.setVisibility(View.GONE);
			btnOk.setBackgroundResource(R.drawable.dailog_bottom_single_btn_selecter);
			lineVertical.setVisibility(View.GONE);
		}
		// 设置分割线及按钮文字颜色
		lineHorizontal.setBackgroundColor(Color.parseColor(textColor));
		lineVertical.setBackgroundColor(Color.parseColor(textColor));
		btnOk.setTextColor(Color.parseColor(textColor));
		btnCancel.setTextColor(Color.parseColor(textColor));
		// false makes the dialog impossible to dismiss with Back or an outside touch, so only the
		// two buttons close it; h = 1 keeps the layout's own height.
		final Dialog dialog = showDialog(cxt, view, false, 0.7d, 1d, Gravity.CENTER,
				R.style.dialogFloating);

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each button dismisses the dialog before calling its optional listener, so a
				// listener never has to dismiss it.
				dialog.dismiss();
				if (listener_ok != null) {
					listener_ok.onClick(v);
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener_cance != null) {
					listener_cance.onClick(v);
				}
			}
		});
		dialog.show();
		return dialog;
	}

	/**
	 * 显示对话框
	 * 
	 * @param cxt
	 * @param v
	 * @param canceledOnTouchOutside
	 * @param w
	 * @param h
	 * @param gravity
	 * @param dialogstyle
	 * @return
	 */
	public static Dialog showDialog(Context cxt, View v, boolean canceledOnTouchOutside, Double w, Double h,
			int gravity, int dialogstyle) {

		Dialog commentDialog = new Dialog(cxt, dialogstyle);
		commentDialog.setContentView(v);

		Window dialogWindow = commentDialog.getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

		// The one flag controls both Back-key cancel and outside-touch cancel.
		commentDialog.setCancelable(canceledOnTouchOutside);
		commentDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		dialogWindow.setGravity(gravity);
		DisplayMetrics d = cxt.getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();

		// Width is a fraction of the screen width; for example, 0.7 on a 1080-pixel screen gives
		// 756.
		p.width = (int) (d.widthPixels * w);
		// An h of exactly 1 leaves the height unchanged; any other value sets height to width
		// times h, so 0.5 with a 756-pixel width gives 378.
		if (h != 1) {
			p.height = (int) (p.width * h);
		}

		dialogWindow.setAttributes(p);

		return commentDialog;
	}

	/***
	 * 解码URL(decodeURIComponent)
	 * 
	 * @param s
	 * @return
	 */
	public static String decode(String s) {
		String res = null;
		if (s == null) {
			res = null;
		} else {
			try {
				res = URLDecoder.decode(s, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	// 得到app需要的根目录路径
	public static String getAppRootDir() {
		String cachePath;
		// Uses the external cache directory when external storage is mounted, and the internal
		// cache directory otherwise; the directory is created if it is missing.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cachePath = CustomApplication.context.getExternalCacheDir().getPath();

		} else {
			cachePath = CustomApplication.context.getCacheDir().getPath();
		}
		File temp = new File(cachePath);
		if (!temp.exists()) {
			temp.mkdirs();
		}
		return temp.getAbsolutePath();
	}

	// 得到app根目录下 temp 文件夹所在路径
	public static String getAppTempDir() {
		File file = new File(getAppRootDir() + File.separator + "temp");
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 删除该路径下的文件，如果该目录下还有目录，则递归删除
	 * 
	 * @param filePath
	 */
	public static void clearFileWithPath(String filePath) {
		File file = new File(filePath);
		File[] files = file.listFiles();
		// A missing path, a plain file or an empty directory lists as null or empty, so the method
		// returns without doing anything.
		if (files == null || files.length == 0) {
			return;
		} else {
			for (File f : files) {
				// Subdirectories are emptied recursively but not deleted themselves, so the
				// directory tree remains in place.
				if (f.isDirectory()) {
					clearFileWithPath(f.getAbsolutePath());
				} else {
					f.delete();
				}
			}
		}
	}

	/**
	 * 删除app的临时文件夹内的文件
	 */
	public static void deleteAppTempFile() {
		clearFileWithPath(getAppTempDir());
	}

	/**
	 * 判断不能俩次点击
	 * 
	 * @return
	 */
	public static boolean isFastDoubleClick() {
		// Returns true when the gap since the previous call is between 1 and 999 ms.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// The timestamp updates even on a rejected click, so a run of taps each under a second
		// apart keeps returning true.
		lastClickTime = time;
		// The very first call compares against 0, so its gap is huge and it returns false; a gap
		// of 0 (the same millisecond) also returns false.
		if (0 < timeD && timeD < 1000) {
			return true;
		}
		return false;
	}

	/**
	 * Parses the stored "bus_user_info" JSON with Gson, or returns null when nothing is stored.
	 */
	public static BusUserInfo getBusUserInfo(Context cxt) {
		BusUserInfo userinfo = null;
		String jsonUserInfo = (String) SPUtils.get(cxt, "bus_user_info", "");
		if (jsonUserInfo != null && !jsonUserInfo.equals("")) {
			Gson gson = new Gson();
			userinfo = gson.fromJson(jsonUserInfo, BusUserInfo.class);
		}
		return userinfo;
	}
}
