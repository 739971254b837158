/*
 * Form for adding a new clerk to the current business user's firm. initView hides the delete
 * button, shows the password hint and sets the operator switch off. The save button runs
 * saveEmployee, which validates the inputs in order, turns the radio and switch states into codes
 * and sends an addfirmcourier request with request code 1. On success, MyHttpCallback posts the
 * string "BusEmployeeInfoListActivity" on the default EventBus and closes the activity.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ValidateUtils;
import com.dalritor.firm.view.KySwitch;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class BusEmployeeInfoAddActivity extends BaseActivity {

    @ViewInject(R.id.bus_employee_btn_delete)
    private Button btnDelete;

    @ViewInject(R.id.bus_employee_password_hint)
    private TextView textPasswordHint;

    @ViewInject(R.id.bus_employee_is_operation)
    private KySwitch switchIsOperation;

    @ViewInject(R.id.bus_employee_age)
    private EditText editAge;

    @ViewInject(R.id.bus_employee_id_card)
    private EditText editIdCard;

    @ViewInject(R.id.bus_employee_name)
    private EditText editEmployeeName;

    @ViewInject(R.id.bus_employee_job)
    private EditText editJob;

    @ViewInject(R.id.bus_employee_moblie)
    private EditText editMobile;

    @ViewInject(R.id.bus_employee_is_login)
    private KySwitch switchIsLogin;

    @ViewInject(R.id.bus_employee_btn_save)
    private Button btnSave;

    @ViewInject(R.id.bus_employee_rg_sex)
    private RadioGroup rgEmployeeSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_employee_info_edit, true);
        setTitle(true, "新增店员");
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        //不显示删除
        btnDelete.setVisibility(View.GONE);
        // The password hint is made visible on this add screen.
        textPasswordHint.setVisibility(View.VISIBLE);
        //默认不是理货员
        switchIsOperation.setValue(KySwitch.OFF);
    }

    @OnClick(value = {R.id.bus_employee_btn_save, R.id.bus_employee_btn_delete})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.bus_employee_btn_save:
                saveEmployee();
                break;
            // Delete is hidden in initView, and its click does nothing here.
            case R.id.bus_employee_btn_delete:
                break;
        }
    }


    /**
     * Returning true opts this screen into BaseActivity's dialog on the back key.
     */
    @Override
    protected boolean isShowDialogOnKeyBack() {
        return true;
    }

    private void saveEmployee() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();
        String user_name = editEmployeeName.getText().toString().trim();
        // Any state other than the man button being checked, including nothing checked, gives "2".
        String user_sex = rgEmployeeSex.getCheckedRadioButtonId() == R.id.bus_employee_sex_man ? "1"
                : "2";
        String user_job = editJob.getText().toString().trim();
        String user_mobile = editMobile.getText().toString().trim();
        // Both switches map to "1" when ON and "0" for any other value.
        String user_is_login = switchIsLogin.getValue() == KySwitch.ON ? "1"
                : "0";
        String user_is_operation = switchIsOperation.getValue() == KySwitch.ON ? "1"
                : "0";
        String vallage_user_id_card = editIdCard.getText().toString().trim();
        String vallage_user_age = editAge.getText().toString().trim();

        // Name, post, mobile and age are required in that order, and the chain stops at the first
        // empty one. The ID card is optional.
        if (CommUtils.validateValueEmpty(mContext, user_name, "请输入店员姓名")
                && CommUtils.validateValueEmpty(mContext, user_job, "请输入店员岗位")
                && CommUtils.validateValueEmpty(mContext, user_mobile, "请输入店员电话")
                && CommUtils.validateValueEmpty(mContext, vallage_user_age, "请输入店员年龄")) {
            // 验证身份证号，只有在身份证号码不为空的时候才去验证
            if (!TextUtils.isEmpty(vallage_user_id_card)
                    && !CommUtils.validateIDCard(vallage_user_id_card)) {
                CommUtils.showToast(mContext, "请输入正确的身份证号");
            } else if (!ValidateUtils.isMobile(user_mobile)) {
                // The mobile format is checked only after the ID card check passes, so only one
                // error message appears per tap.
                CommUtils.showToast(mContext, "请填写正确的手机号码");
            } else {

                JSONObject jsonObject = new JSONObject();

                JsonHelper.put(jsonObject, "userid",
                        userInfo.user_id);
                JsonHelper.put(jsonObject, "uuid",
                        CustomApplication.getDeviceId_2());
                JsonHelper.put(jsonObject, "firmid",
                        userInfo.firm_id);
                // Only name and post are encoded; mobile, gender, flags, ID card and age are sent
                // as plain text.
                JsonHelper.put(jsonObject, "name",
                        CommUtils.encode(user_name));
                JsonHelper.put(jsonObject, "mobile", user_mobile);
                JsonHelper.put(jsonObject, "gender", user_sex);
                JsonHelper.put(jsonObject, "post",
                        CommUtils.encode(user_job));
                JsonHelper.put(jsonObject, "courier_is_login", user_is_login);
                JsonHelper.put(jsonObject, "courier_is_operation",
                        user_is_operation);
                JsonHelper.put(jsonObject, "certificates",
                        vallage_user_id_card);

                JsonHelper.put(jsonObject, "age", vallage_user_age);
                // Request code 1 selects the success branch in MyHttpCallback.onSuccess.
                CustomApplication.HttpClient.networkHelper("addfirmcourier", jsonObject, 1, true, new MyHttpCallback(), mContext);
            }
        }
    }

    class MyHttpCallback implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {

            // Only request code 1 is handled. Any other code is ignored, and the activity stays
            // open.
            switch (code) {
                case 1:
                    CommUtils.showToast(mContext, "添加店员信息成功");
                    // The event object is a plain String, posted before finish() closes this
                    // screen.
                    EventBus.getDefault().post("BusEmployeeInfoListActivity");
                    finish();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }
}
