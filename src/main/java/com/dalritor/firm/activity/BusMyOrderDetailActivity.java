/*
 * Shows one order's detail. The OrderInfoList passed in the intent under "orderInfoList1" supplies
 * the recipient's name, address and phone. An "orderDish" request keyed by that order's
 * order_water fetches the goods list, item count and total. HttpBack.onSuccess feeds the goods to
 * the list adapter and fills the header views, and until then the views show their layout
 * defaults. Tapping the phone row opens the dialer with the number shown.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.BusMyOrderDetailAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.OrderInfoList;
import com.dalritor.firm.bean.OrderdishBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.MyListView;

import org.json.JSONObject;

public class BusMyOrderDetailActivity extends BaseActivity {

    @ViewInject(R.id.tv_order_num)
    private TextView mTvOrderNum;
    @ViewInject(R.id.tv_count_num)
    private TextView mTvNumTotal;
    @ViewInject(R.id.tv_send_name_show)
    private TextView mTvSendName;
    @ViewInject(R.id.tv_send_addr_show)
    private TextView mTvSendAddr;
    @ViewInject(R.id.tv_send_phone_show)
    private TextView mTvSendPhone;
    @ViewInject(R.id.rl_phone)
    private RelativeLayout mRlPhone;

    @ViewInject(R.id.ll_show_send_status)
    private LinearLayout mllShowSendStatus;
    @ViewInject(R.id.rl_show_courier_info)
    private RelativeLayout mRlShowCourierInfo;

    @ViewInject(R.id.tv_price_total)
    private TextView mTvPriceTotal;

    @ViewInject(R.id.lv_show_goods)
    private MyListView mLvShowGoods;

    BusMyOrderDetailAdapter adapter;

    OrderdishBean orderdishBean;
    OrderInfoList data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_my_order_detail, true);
        ViewUtils.inject(this);
        setTitle("订单详情");

        // httpGet reads data.order_water right away, so this extra must be present.
        data = (OrderInfoList) getIntent().getSerializableExtra("orderInfoList1");
        adapter = new BusMyOrderDetailAdapter(mContext);
        // The adapter is attached before the request so that setData in the callback has a list to
        // render into.
        mLvShowGoods.setAdapter(adapter);
        httpGet();
    }

    private void httpGet() {
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "order_water", data.order_water);
        JsonHelper.put(jsonObject, "role", "2");
        // The reply arrives in HttpBack, and request code 14 and the flag false are passed to
        // networkHelper as they are.
        CustomApplication.HttpClient.networkHelper("orderDish", jsonObject, 14, false, new HttpBack(), mContext);
    }

    private void initView(OrderdishBean orderdishBean) {
        // The order number, count and total come from the response, while the name, address and
        // phone are decoded from the intent data, so both sources must describe the same order.
        mTvOrderNum.setText("订单号      " + orderdishBean.order_water);
        mTvNumTotal.setText("共" + orderdishBean.number + "件商品");
        mTvSendName.setText(CommUtils.decode(data.user_name));
        mTvSendAddr.setText(CommUtils.decode(data.user_address));
        mTvSendPhone.setText(CommUtils.decode(data.user_mobile));
        mTvPriceTotal.setText("￥" + orderdishBean.moneys);
    }

    @OnClick({R.id.rl_phone})
    public void click(View view) {
        switch (view.getId()) {
            /**
             * 点击拨打电话
             */
            case R.id.rl_phone:
                // The number is read back from the TextView, so before initView runs it holds
                // whatever the layout sets.
                String phoneno = mTvSendPhone.getText().toString().trim();
                if (phoneno == null || "".equals(phoneno.trim())) {
                    Toast.makeText(mContext, "电话号码为空", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneno));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleTitleBarLeftButtonEvent() {
        super.handleTitleBarLeftButtonEvent();
        finish();
    }

    public class HttpBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            // The list is filled before the header, and both assume the response maps to a
            // non-null bean.
            orderdishBean = GsonUtils.jsonToBean(result.toString(), OrderdishBean.class);
            adapter.setData(orderdishBean.cReviewInfoList);
            initView(orderdishBean);
        }

        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }
}
