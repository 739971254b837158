/*
 * Lets a shop manager edit or delete one clerk record handed over by the clerk list screen.
 * onCreate injects the views, locks the name and mobile fields, and fills the form from the
 * record. The save button validates the form and posts an update request, and the delete button
 * posts a delete request. Both requests share one callback, which tells them apart by request
 * code. On success it notifies the list screen through EventBus and closes this screen.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusEmployeeInfo;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.KySwitch;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class BusEmployeeInfoEditActivity extends BaseActivity {

    @ViewInject(R.id.bus_employee_name)
    private EditText editEmployeeName;

    @ViewInject(R.id.bus_employee_rg_sex)
    private RadioGroup rgEmployeeSex;

    @ViewInject(R.id.bus_employee_job)
    private EditText editJob;

    @ViewInject(R.id.bus_employee_id_card)
    private EditText editIdCard;

    @ViewInject(R.id.bus_employee_age)
    private EditText editAge;

    @ViewInject(R.id.bus_employee_moblie)
    private EditText editMobile;

    @ViewInject(R.id.bus_employee_is_login)
    private KySwitch switchIsLogin;

    @ViewInject(R.id.bus_employee_is_operation)
    private KySwitch switchIsOperation;

    @ViewInject(R.id.bus_employee_btn_save)
    private Button btnSave;

    @ViewInject(R.id.bus_employee_btn_delete)
    private Button btnDelete;

    /**
     * The record being edited. Its id identifies the row in both the update and the delete
     * request, and its certificates value is the stored ID number that the save checks compare
     * against.
     */
    private BusEmployeeInfo employeeInfo;

    /**
     * One callback serves both requests. The request code (1 for update, 2 for delete) chooses the
     * branch in onSuccess.
     */
    MyHttpCallback callback = new MyHttpCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_employee_info_edit, true);
        setTitle(true, "店员信息");
        // Injection must come after setContentView so the @ViewInject fields can find their views.
        // initView and bindView below assume those fields are already non-null.
        ViewUtils.inject(this);

        initView();

        bindView();
    }

    private void initView() {
        // Name and mobile are shown but cannot be edited. updateEmployee still reads them for its
        // emptiness checks, but never sends them.
        editEmployeeName.setEnabled(false);
        editMobile.setEnabled(false);
    }

    private void bindView() {
        // The list screen puts the tapped row under "key1". Every line below dereferences it, so
        // the extra must be present.
        employeeInfo = (BusEmployeeInfo) getIntent().getSerializableExtra("key1");

        editEmployeeName.setText(CommUtils.decode(employeeInfo.name));
        editJob.setText(CommUtils.decode(employeeInfo.post));

        editAge.setText(employeeInfo.age);
        // Gender "1" checks the male button and any other value, including null, checks the female
        // one. Saving writes back "1" or "2", so a stored value other than these becomes "2" after
        // a save.
        rgEmployeeSex.check("1".equals(employeeInfo.gender) ? R.id.bus_employee_sex_man : R.id.bus_employee_sex_woman);

        editMobile.setText(employeeInfo.mobile);
        editIdCard.setText(employeeInfo.certificates);

        // The flags map "1" to ON and anything else to OFF. updateEmployee maps them back to "1"
        // or "0".
        switchIsLogin.setValue("1".equals(employeeInfo.courier_is_login) ? KySwitch.ON : KySwitch.OFF);
        switchIsOperation.setValue("1".equals(employeeInfo.courier_is_operation) ? KySwitch.ON : KySwitch.OFF);

    }

    @OnClick({R.id.bus_employee_btn_save, R.id.bus_employee_btn_delete})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.bus_employee_btn_save: // 保存
                CommUtils.hideSoftKeyboard(editJob);

                updateEmployee();

                break;

            case R.id.bus_employee_btn_delete: // 删除
                CommUtils.hideSoftKeyboard(editJob);
                deleteEmployee();

                break;
        }
    }

    @Override
    protected boolean isShowDialogOnKeyBack() {
        return true;
    }

    /**
     * 修改店员信息
     */
    private void updateEmployee() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();

        String user_name = editEmployeeName.getText().toString().trim();
        // Only the male button gives "1". Any other checked id, including -1 when none is checked,
        // gives "2".
        String user_sex = rgEmployeeSex.getCheckedRadioButtonId() == R.id.bus_employee_sex_man ? "1" : "2";
        String user_job = editJob.getText().toString().trim();
        String user_mobile = editMobile.getText().toString().trim();
        String user_is_login = switchIsLogin.getValue() == KySwitch.ON ? "1" : "0";
        String user_is_operation = switchIsOperation.getValue() == KySwitch.ON ? "1" : "0";
        String vallage_user_id_card = editIdCard.getText().toString().trim();
        String vallage_user_age = editAge.getText().toString().trim();

        // The && chain short-circuits, so a later field is checked only when every earlier check
        // has returned true.
        if (CommUtils.validateValueEmpty(mContext, user_name, "请输入用户服务人员姓名")
                && CommUtils.validateValueEmpty(mContext, user_job, "请输入用户服务人员岗位")
                && CommUtils.validateValueEmpty(mContext, user_mobile, "请输入用户用户服务人员电话")
                && CommUtils.validateValueEmpty(mContext, vallage_user_age, "请输入用户服务人员年龄")) {

            // 原本填过身份证号的店员不能清空
            if (!TextUtils.isEmpty(employeeInfo.certificates) && TextUtils.isEmpty(vallage_user_id_card)) {
                // An employee who already had an ID number may not clear it. A null or empty stored
                // value allows a blank field.
                CommUtils.showToast(mContext, "请输入用户服务人身份证号");
                return;
            }

            // 身份证
            if (!TextUtils.isEmpty(vallage_user_id_card) && !CommUtils.validateIDCard(vallage_user_id_card)) {
                CommUtils.showToast(mContext, "请输入正确的身份证号");
                return;
            }

            // The body carries the session user, device id and firm, plus the record id and the
            // editable fields. Name and mobile are left out.
            JSONObject jsonObject = new JSONObject();
            JsonHelper.put(jsonObject, "userid", userInfo.user_id);
            JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
            JsonHelper.put(jsonObject, "firmid", userInfo.firm_id);
            JsonHelper.put(jsonObject, "id", employeeInfo.id);
            JsonHelper.put(jsonObject, "gender", user_sex);
            // The job title is encoded here, matching the decode used when the form was filled.
            JsonHelper.put(jsonObject, "post", CommUtils.encode(user_job));
            JsonHelper.put(jsonObject, "courier_is_login", user_is_login);
            JsonHelper.put(jsonObject, "courier_is_operation", user_is_operation);
            JsonHelper.put(jsonObject, "certificates", vallage_user_id_card);
            JsonHelper.put(jsonObject, "age", vallage_user_age);

            // Request code 1 makes the shared callback show the update message and close the
            // screen.
            CustomApplication.HttpClient.networkHelper(
                    "updatefirmcourier", jsonObject, 1, true, callback, mContext);
        }
    }

    /**
     * 删除店员信息
     */
    private void deleteEmployee() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();

        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", userInfo.user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "id", employeeInfo.id);

        // Request code 2 routes the response to the delete branch of the shared callback.
        CustomApplication.HttpClient.networkHelper(
                "deletefirmcourier", jsonObject, 2, true, callback, mContext);
    }

    class MyHttpCallback implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSucessData(int code) {
        }

        @Override
        public void onSuccess(JSONObject result, int code) {
            switch (code) {
                case 1:
                    CommUtils.showToast(mContext, "修改信息成功");

                    // BusEmployeeInfoListActivity.onEventMainThread matches this exact string and
                    // reloads its list, so the list is fresh when this screen finishes.
                    EventBus.getDefault().post("BusEmployeeInfoListActivity");

                    finish();
                    break;

                case 2:
                    CommUtils.showToast(mContext, "删除信息成功");

                    EventBus.getDefault().post("BusEmployeeInfoListActivity");

                    finish();

                    break;
            }
        }

        /**
         * On failure nothing happens: the screen stays open with the entered values still in
         * place.
         */
        @Override
        public void onFailure(int code) {
        }
    }
}
