/*
 * Runs a two-step login for a LoginActivity or SplashActivity: it asks the server for the client
 * system type, stores that string in the background, then posts the saved credentials to
 * userLogin. Only a response whose user_role is "6" counts as success; it stores firmInfo, clears
 * the cached user info, opens MainActivity and saves the credentials. The waiting dialog appears
 * only under LoginActivity, while under SplashActivity the failure callbacks and a wrong role open
 * LoginActivity and finish the splash screen.
 */
package com.dalritor.firm.net;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

import com.dalritor.firm.activity.LoginActivity;
import com.dalritor.firm.activity.MainActivity;
import com.dalritor.firm.activity.SplashActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;
import com.dalritor.firm.view.DialogWaiting;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {
    private Activity mContext;
    private DialogWaiting waiting;
    private String username;
    private String password;

    public LoginHelper(Activity mContext) {
        this.mContext = mContext;
        waiting = DialogWaiting.build(mContext);
        waiting.setCanceledOnTouchOutside(false);
    }

    /**
     * Stores the credentials before the first request so login() can read them when the getSysType
     * callback fires; calling again before then overwrites them.
     */
    public void startLogin(String login_name, String password) {
        showDialog();
        this.username = login_name;
        this.password = password;

        // 获取客户端系统类型
        CustomApplication.HttpClient.networkHelper("getSysType", new JSONObject(), 1, false, new CopyOfNetworkHelper.HttpCallback() {

            @Override
            public void onSuccess(JSONObject result, int code) {
                try {
                    // The typeInfo write runs on a background thread and is not awaited, so
                    // login() below starts before it finishes.
                    new ParseTask().execute(result.getString("typeInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so login() still runs when typeInfo is missing and getString
                // throws.
                login();
            }

            @Override
            public void onSucessData(int code) {
                canceDialog();
            }

            @Override
            public void onFailure(int code) {
                canceDialog();
            }
        }, mContext);
    }

    // 在后台保存系统类型信息
    class ParseTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Saves params[0], the typeInfo string, under the "type_info" key; it returns null
            // because onPostExecute needs no result.
            SPUtils.put(CustomApplication.context, "type_info", params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    private void login() {
        try {
            JSONObject joParams = new JSONObject();
            joParams.put("login_name", CommUtils.encode(username));
            joParams.put("password", password);
            joParams.put("registration_id", JPushInterface.getRegistrationID(mContext));
            joParams.put("login_device_type", "1");

            joParams.put("uuid", CustomApplication.getDeviceId_2());
            joParams.put("app_version", "3");

            CustomApplication.HttpClient.networkHelper("userLogin", joParams, 1, false, new CopyOfNetworkHelper.HttpCallback() {
                @Override
                public void onSuccess(JSONObject result, int code) {
                    // Only dismisses the dialog; unlike canceDialog it never redirects a splash
                    // screen, and a wrong role in processResponse still reaches canceDialog
                    // afterwards.
                    canceDialogSingle();
                    processResponse(result);
                }

                @Override
                public void onSucessData(int code) {
                    canceDialog();
                }

                @Override
                public void onFailure(int code) {
                    canceDialog();
                }
            }, mContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 登陆返回JSON解析
    private void processResponse(JSONObject jsonResponse) {
        try {
            // A missing user_role throws here; the catch only prints it, so the dialog and the
            // current screen stay as they are.
            String userRole = jsonResponse.getString("user_role");
            // 6表示商家
            if ("6".equals(userRole)) {
                // 商家的信息封装在firmInfo中，以字符串形式保存
                String jsonBusUserInfo = jsonResponse.getString("firmInfo");
                SPUtils.put(mContext, "bus_user_info", jsonBusUserInfo);
                // 清空用户信息
                CustomApplication.setBusUserInfo(null);

                Intent it = new Intent(mContext, MainActivity.class);
                mContext.startActivity(it);
                CommUtils.saveUsernameAndPassword(username, password);
            } else {
                CommUtils.showToast(mContext, "用户名或密码错误");
                // The splash screen goes on to the login screen.
                canceDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        if ((mContext instanceof LoginActivity)) {
            if (waiting != null && !waiting.isShowing()) {
                waiting.show();
            }
        }
    }

    private void canceDialogSingle() {
        if ((mContext instanceof LoginActivity)) {
            if (waiting != null && waiting.isShowing()) {
                waiting.dimiss();
            }
        }
    }

    /**
     * Shared failure path: under LoginActivity it dismisses the dialog, and under SplashActivity
     * it hands over to the login screen through goLogin.
     */
    private void canceDialog() {
        if ((mContext instanceof LoginActivity)) {
            if (waiting != null && waiting.isShowing()) {
                waiting.dimiss();
            }
        }
        if (mContext instanceof SplashActivity) {
            goLogin();
        }
    }

    /**
     * Tags the launch with key1 set to "appstart" and finishes the current Activity, so pressing
     * back does not return to the splash screen.
     */
    private void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("key1", "appstart");
        mContext.startActivity(intent);
        mContext.finish();
    }

}
