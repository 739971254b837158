/*
 * Runs the gesture-lock screen in one of two modes, chosen from stored preferences. With no saved
 * gesture, the user draws a pattern twice, and the matching pattern is saved as comma-joined point
 * ids. With a saved gesture, each drawing is checked against it. GestureLockHandler takes
 * completed drawings from GestureLockViewGroup and shares the isSetupGp and isFirstChoose flags
 * with the activity. The "check_gesture_count" preference counts remaining attempts down from 3.
 * At zero, or through the footer, a password dialog sends a login request, and a successful login
 * clears the saved pattern.
 */
package com.dalritor.firm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;
import com.dalritor.firm.view.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GesturePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Minimum number of connected points accepted for the first drawing of a new pattern.
     */
    private static final int MIN_POINT_NUM = 3;
    /**
     * Starting value of the "check_gesture_count" preference, which stores remaining attempts
     * rather than errors made.
     */
    private static final int GESTURE_PASSWORD_TOTAL_ERROR_COUNT = 3;

    private TextView tvFirstPrompt;
    private TextView tvSecondPrompt;
    private TextView tvFooterOperate;
    private GestureLockViewGroup gestureLockView;

    /**
     * True while setup waits for the first drawing; false while it waits for the confirming
     * drawing.
     */
    private boolean isFirstChoose = true;
    private final int red_color = Color.parseColor("#e92525");
    private final int black_color = Color.parseColor("#666666");
    /**
     * Assigned by deaLogic during onCreate before any listener can fire; onClick and
     * onGestureComplete unbox it, so it must be set first.
     */
    private Boolean isSetupGp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesturepassword, false);
        // Views must be found before addListener attaches handlers to them, and deaLogic then
        // writes prompts into them.
        initView();
        addListener();
        deaLogic();
    }

    /**
     * 初始化界面元素
     */
    private void initView() {
        tvFirstPrompt = (TextView) findViewById(R.id.tv_first_prompt);
        tvSecondPrompt = (TextView) findViewById(R.id.tv_second_prompt);
        tvFooterOperate = (TextView) findViewById(R.id.tv_foot_operate);
        gestureLockView = (GestureLockViewGroup) findViewById(R.id.gesture_lock_view);
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        gestureLockView.setOnGestureLockViewListener(new GestureLockHandler());
        tvFooterOperate.setOnClickListener(this);
    }

    /**
     * 初始化界面逻辑
     */
    private void deaLogic() {
        // A stored pattern that differs from the default selects check mode; otherwise the screen
        // starts in setup mode.
        isSetupGp = !"".equals(SPUtils.get(this, "gesture_password", ""));
        if (!isSetupGp) {
            // Setup mode also restores three remaining attempts, so a later check starts from a
            // full count.
            resetErrorCount();
            displayPrompt(tvFirstPrompt, "为了您的账户安全,请设置手势密码", red_color);
            tvFooterOperate.setText("重新设置");
        } else {
            // Remaining attempts; a missing value reads as 0, which falls into the forced-login
            // branch below.
            int count = (int) SPUtils.get(this, "check_gesture_count", 0);
            if (count == 0) {
                showInputDialog(true); // 手势密码错误次数为0,强行登录
            } else if (count < GESTURE_PASSWORD_TOTAL_ERROR_COUNT) {
                // A value of 1 or 2 means earlier wrong drawings, so the remaining count is shown;
                // 3 shows the plain draw prompt.
                String promptStr = String.format("密码错误,您还可以绘制%d次", count);
                displayPrompt(tvSecondPrompt, promptStr, red_color);
            } else {
                displayPrompt(tvFirstPrompt, "请绘制手势密码", black_color);
            }
            tvFooterOperate.setText("忘记手势密码");
        }
    }

    /**
     * 显示文本内容,及修改字体颜色
     *
     * @param tvPrompt 文本容器
     * @param text     提示文本内容
     * @param color    字体颜色
     */
    private void displayPrompt(TextView tvPrompt, String text, int color) {
        tvPrompt.setText(text);
        tvPrompt.setTextColor(color);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_foot_operate:
                // In check mode the footer opens the password dialog, and cancelling it stays on
                // this screen; in setup mode the footer restarts the two-drawing sequence.
                if (isSetupGp) {
                    showInputDialog(false);
                } else {
                    resetGestureSetup();
                }
                break;
        }
    }

    /**
     * 重新设置手势密码
     */
    private void resetGestureSetup() {
        // Returns the screen to the first-drawing setup state by clearing the flags, the attempt
        // count, the stored pattern, the prompts and the path on the view; it also runs after a
        // successful password login.
        isFirstChoose = true;
        isSetupGp = false;
        resetErrorCount();
        SPUtils.remove(this, "gesture_password");

        displayPrompt(tvFirstPrompt, "为了您的账户安全,请设置手势密码", red_color);
        tvSecondPrompt.setText("");
        gestureLockView.reset();
        tvFooterOperate.setText("重新设置");
    }

    /**
     * 手势解锁.密码校验输入框
     *
     * @param isCancelFinish false：关闭对话框不退出当前界面;true：关闭对话框退出当前界面
     */
    private void showInputDialog(final boolean isCancelFinish) {
        // The dialog shows the stored username and asks for the account password. OK with a blank
        // entry (after trim) closes the screen; otherwise login is sent and MyHttpCallBack decides
        // what follows.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);

        TextView tvPhoneUser = (TextView) dialogView
                .findViewById(R.id.tv_message);
        tvPhoneUser.setText(CommUtils.getUsernameAndPassword().username);

        final Dialog dialog = CommUtils.showDialog(this, dialogView, false,
                0.73, 1.0, Gravity.CENTER, R.style.dialogFloating);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText etPwd = (EditText) dialogView.findViewById(R.id.et_login_password);
                        String password = etPwd.getText().toString().trim();
                        dialog.dismiss();
                        if (TextUtils.isEmpty(password)) {
                            finish();
                            return;
                        }
                        login(password);
                    }
                });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (isCancelFinish) {
                            finish();
                        }

                    }
                });
        dialog.show();
    }

    private void login(final String userPasswd) {
        try {
            // Builds the "userLogin" request from the encoded stored username, the typed password,
            // the JPush registration id and the device id. A JSONException is only printed, and
            // then no request is sent.
            JSONObject joParams = new JSONObject();
            joParams.put("login_name", CommUtils.encode(CommUtils.getUsernameAndPassword().username));
            joParams.put("password", userPasswd);
            joParams.put("registration_id", JPushInterface.getRegistrationID(this));
            joParams.put("login_device_type", "1");
            joParams.put("uuid", CustomApplication.getDeviceId_2());
            joParams.put("app_version", "3");

            CustomApplication.HttpClient.networkHelper("userLogin", joParams, 100, true, new MyHttpCallBack(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 手势密码检查失败的错误次数
     */
    private void resetErrorCount() {
        // Writes 3 remaining attempts; called when entering setup, after a correct drawing, and
        // from resetGestureSetup.
        SPUtils.put(this, "check_gesture_count", GESTURE_PASSWORD_TOTAL_ERROR_COUNT);
    }

    /**
     * 跳转下一个界面
     */
    public void startActivityAndFinish() {
        // finish() takes this screen off the back stack, so Back from the next screen does not
        // return to the lock.
        startActivity(new Intent(GesturePasswordActivity.this, CashoutMyMoneyActivtiy.class));
        finish();
    }

    /**
     * Success clears the saved pattern so the user must draw a new one; failure or onSucessData
     * closes the screen.
     */
    private class MyHttpCallBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            resetGestureSetup();
        }

        @Override
        public void onFailure(int code) {
            finish();
        }

        @Override
        public void onSucessData(int code) {
            finish();
        }
    }

    /**
     * 手势绘制监听
     */
    public class GestureLockHandler implements
            GestureLockViewGroup.OnGestureLockViewListener {
        @Override
        public void onBlockSelected(int cId) {
        }

        @Override
        public void onGestureComplete(List<Integer> chooseIds) {
            // For a new pattern the 3-point minimum applies only to the first drawing; a
            // confirming drawing of any length goes to setupGesturePassword.
            if (isSetupGp) {
                checkGesturePassword();
            } else {
                // 首次设置,少于3个点要重新绘制
                if (chooseIds.size() >= MIN_POINT_NUM || !isFirstChoose) {
                    setupGesturePassword(chooseIds);
                } else {
                    displayPrompt(tvFirstPrompt, "至少连接3个点, 请重新输入", red_color);
                }
            }
        }

        @Override
        public void onUnmatchedExceedBoundary() {}

        private void checkGesturePassword() {
            // Reads the remaining attempts (a missing value reads 0) and the stored pattern;
            // nothing happens when no pattern is stored.
            int errorCount = (int) SPUtils.get(GesturePasswordActivity.this, "check_gesture_count", 0);
            String localPassword = (String) SPUtils.get(GesturePasswordActivity.this, "gesture_password", "");
            if (TextUtils.isEmpty(localPassword)) return;

            // The stored string, e.g. "1,5,9", is parsed to [1, 5, 9] and set as the view's
            // answer, and the view then compares the path just drawn against it.
            gestureLockView.setAnswer(string2List(localPassword));
            boolean checkAnswer = gestureLockView.checkAnswer();
            if (checkAnswer) {
                resetErrorCount();
                startActivityAndFinish();
            } else {
                // Example: with 3 remaining, a wrong drawing saves and shows 2; the third wrong
                // drawing saves 0 and opens the password dialog, whose cancel closes the screen.
                errorCount--;
                SPUtils.put(GesturePasswordActivity.this, "check_gesture_count", errorCount);
                if (errorCount > 0) {
                    String promptStr = String.format("密码错误,您还可以绘制%d次", errorCount);
                    displayPrompt(tvSecondPrompt, promptStr, red_color);
                } else {
                    showInputDialog(true); // 手势密码错误次数到0,强行登录
                }
            }
        }

        private void setupGesturePassword(List<Integer> chooseIds) {
            // The first drawing becomes the view's answer, so checkAnswer can compare the
            // confirming drawing with it.
            if (isFirstChoose) {
                gestureLockView.setAnswer(chooseIds);
                isFirstChoose = !isFirstChoose;
                displayPrompt(tvFirstPrompt, "请再次绘制密码图案", red_color);
            } else {
                boolean checkAnswer = gestureLockView.checkAnswer();
                if (checkAnswer) {
                    // On a match the ids are joined with commas, e.g. [2, 4, 6] becomes "2,4,6",
                    // the form string2List parses back.
                    StringBuffer passwordSb = new StringBuffer();
                    for (int i = 0; i < chooseIds.size(); i++) {
                        if (i != chooseIds.size() - 1) {
                            passwordSb.append(chooseIds.get(i) + ",");
                        } else {
                            passwordSb.append(chooseIds.get(i));
                        }
                    }
                    SPUtils.put(GesturePasswordActivity.this, "gesture_password", passwordSb.toString());
                    startActivityAndFinish();
                } else {
                    // A mismatched confirming drawing of 3 or more points restarts setup from the
                    // first drawing. A shorter one keeps the first drawing as the answer and waits
                    // for another confirmation.
                    if (chooseIds.size() >= MIN_POINT_NUM) {
                        isFirstChoose = !isFirstChoose;
                    }
                    displayPrompt(tvFirstPrompt, "与上一次绘制不一致,请重新绘制", red_color);
                }
            }
        }
    }

    /**
     * 手势密码字符串转List
     */
    private List<Integer> string2List(String pwdStr) {
        // split returns at least one element, so the list is created; a piece that is not an
        // integer makes Integer.valueOf throw NumberFormatException.
        List<Integer> pwdList = null;
        String[] pwdArray = pwdStr.split(",");
        if (pwdArray.length > 0) {
            pwdList = new ArrayList<>();
            for (String pwd : pwdArray) {
                pwdList.add(Integer.valueOf(pwd));
            }
        }
        return pwdList;
    }

}
