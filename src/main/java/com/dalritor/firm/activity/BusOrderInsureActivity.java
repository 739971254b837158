/*
 * Confirms that an order is complete. The intent's "data" string is parsed as JSON, and its
 * order_water and pay_status fill the screen. The confirm button posts a "completeorder" request
 * built from that JSON and the logged-in business's ids. Pay status "0" or "99" shows as online
 * payment with the amount row hidden, "1" shows as cash on delivery with the money, and any other
 * value leaves the status views as laid out.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BusOrderInsureActivity extends BaseActivity {

    @ViewInject(R.id.tv_order_num)
    private TextView mTvOrderNum;
    @ViewInject(R.id.tv_pay_status)
    private TextView mTvPayStatus;
    @ViewInject(R.id.tv_pay_money)
    private TextView mTvPayMoney;
    @ViewInject(R.id.btn_insure)
    private Button mBtnInsure;
    @ViewInject(R.id.rl_money)
    private RelativeLayout mRlMoney;

    /**
     * Stays null if parsing throws JSONException, and completeOrder reads it with no check, so it
     * expects a parsed value.
     */
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_order_insure, true);
        ViewUtils.inject(this);
        setTitle("订单详情");

        String result = getIntent().getStringExtra("data");
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            mTvOrderNum.setText(jsonObject.optString("order_water"));
            String pay_status = jsonObject.optString("pay_status");
            if ("0".equals(pay_status) || "99".equals(pay_status)) {
                mTvPayStatus.setText("在线支付");
                mRlMoney.setVisibility(View.GONE);
            } else if ("1".equals(pay_status)) {
                mTvPayStatus.setText("货到付款");
                // Example: money "35" is shown as "35元".
                mTvPayMoney.setText(jsonObject.optString("money") + "元");
            }
        }


    }

    @OnClick({R.id.btn_insure})
    public void click(View view) {
        completeOrder();
    }

    private void completeOrder() {
        JSONObject info = new JSONObject();
        JsonHelper.put(info, "uuid", CustomApplication.getDeviceId_2());//设备号
        // optString returns an empty string for a missing key, so absent ids are sent as "".
        JsonHelper.put(info, "order_water", jsonObject.optString("order_water"));// 订单ID
        JsonHelper.put(info, "s_user_id", jsonObject.optString("s_user_id"));// customUid
        JsonHelper.put(info, "userid", CustomApplication.getBusUserinfo().user_id);// firmUid
        JsonHelper.put(info, "firmid", CustomApplication.getBusUserinfo().firm_id);// firmId
        JsonHelper.put(info, "logisticsinfoid", "");// logisticsinfoid
        // Request code 12 and the flag true are passed to networkHelper as they are, and the reply
        // goes to HttpBack.
        CustomApplication.HttpClient.networkHelper("completeorder", info, 12, true, new HttpBack(), mContext);

    }

    public class HttpBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            // Only success closes the screen; the other two callbacks are empty and leave it open.
            CommUtils.showToast(mContext, "订单已完成");
            finish();
        }

        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }
}
