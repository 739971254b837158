/*
 * Shows the firm's clerk list in a pull-to-refresh list backed by BaseListActivity, which calls
 * the overrides here to build the request, parse the response, cache and render rows. Each row's
 * edit area opens BusEmployeeInfoEditActivity, and the title bar's right button opens
 * BusEmployeeInfoAddActivity. Both are allowed only when the logged-in user's is_operation is not
 * "0". The activity stays registered on EventBus between onCreate and onDestroy so that the edit
 * screen's "BusEmployeeInfoListActivity" event can trigger a reload.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalritor.firm.R;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.BusEmployeeInfo;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * 店员信息列表
 */
public class BusEmployeeInfoListActivity extends BaseListActivity<BusEmployeeInfo> {

    /**
     * This key prefix is passed to BaseListActivity through getCacheKeyPrefix.
     */
    private static final String CACHE_KEY_PREFIX = "bus_employee_info_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is paired with the unregister call in onDestroy. Without it,
        // onEventMainThread would never receive the refresh event.
        EventBus.getDefault().register(this);
        setTitle(true, "店员信息", R.drawable.actionbar_add_icon);
        setRightButtonParams();
    }

    @Override
    protected ListBaseAdapter<BusEmployeeInfo> getListAdapter() {
        return new ListBaseAdapter<BusEmployeeInfo>() {

            @Override
            protected View getRealView(int position, View convertView, ViewGroup parent) {
                final BusEmployeeInfo item = getItem(position);
                HolderView holder;

                // Rows are recycled, and a view without a holder tag is inflated fresh. The holder
                // caches the lookups so a reused row skips findViewById.
                if (convertView == null || convertView.getTag() == null) {
                    holder = new HolderView();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bus_employee_info, null);
                    holder.textDivider = (TextView) convertView.findViewById(R.id.bus_employee_divider);
                    holder.textName = (TextView) convertView.findViewById(R.id.bus_employee_name);
                    holder.textJob = (TextView) convertView.findViewById(R.id.bus_employee_job);
                    holder.textMoblie = (TextView) convertView.findViewById(R.id.bus_employee_moblie);
                    holder.textAge = (TextView) convertView.findViewById(R.id.bus_employee_age);
                    holder.textIdcard = (TextView) convertView.findViewById(R.id.bus_employee_id_card);
                    holder.textEdit = (RelativeLayout) convertView.findViewById(R.id.bus_employee_layout_edit);

                    convertView.setTag(holder);
                } else {
                    holder = (HolderView) convertView.getTag();
                }

                // The divider is hidden only on the first row, so dividers appear only between
                // rows. Both branches are needed because a recycled view may carry either state.
                if (position == 0) {
                    holder.textDivider.setVisibility(View.GONE);
                } else {
                    holder.textDivider.setVisibility(View.VISIBLE);
                }

                holder.textName.setText(CommUtils.decode(item.name));
                holder.textJob.setText(CommUtils.decode(item.post));
                holder.textMoblie.setText(item.mobile);
                holder.textAge.setText(item.age);
                holder.textIdcard.setText(item.certificates);

                // The listener is set again on every bind because a recycled row would otherwise
                // keep a listener holding the row's previous item.
                holder.textEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("0".equals(CustomApplication.getBusUserinfo().is_operation)) {
                            CommUtils.showToast(mContext, "您没有操作权限，请联系您的管理员");
                        } else {
                            // A row whose mobile equals the logged-in username is the user's own
                            // record and cannot be edited here.
                            if (item.mobile.equals(CommUtils.getUsernameAndPassword().username)) {
                                CommUtils.showToast(mContext, "不能修改自己的信息");
                            } else {
                                //修改员工信息
                                Intent intent = new Intent(mContext, BusEmployeeInfoEditActivity.class);
                                // The edit screen reads this record back from "key1", so both
                                // sides must use the same key.
                                intent.putExtra("key1", item);
                                startActivity(intent);
                            }
                        }
                    }
                });

                return convertView;
            }

            class HolderView {
                TextView textDivider;
                TextView textName;
                TextView textJob;
                TextView textMoblie;
                TextView textAge;
                TextView textIdcard;
                RelativeLayout textEdit;
            }
        };
    }

    @Override
    protected List<BusEmployeeInfo> parseList(BaseBeanWithList response) {
        // Rows come from the response's firmCourierList field.
        return response.firmCourierList;
    }

    @Override
    public String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }

    /**
     * Returning false drops the list footer. Together with pull-from-start mode, the list has no
     * load-more and refreshes only from the top.
     */
    @Override
    protected boolean isNeedListViewFooter() {
        return false;
    }

    @Override
    protected RequestURLAndParamsBean getRequestURLAndParams() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();

        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", userInfo.user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "firmid", userInfo.firm_id);
        // The request asks for the firm's clerks with operate_type "default" and empty start and
        // end times, so no date range is sent.
        JsonHelper.put(jsonObject, "operate_type", "default");
        JsonHelper.put(jsonObject, "start_time", "");
        JsonHelper.put(jsonObject, "end_time", "");

        return new RequestURLAndParamsBean(
                "firmcourierlist", jsonObject, mHandler);
    }

    @Override
    protected void setPullToRefreshMode(PullToRefreshListView pulltorefresh) {
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void handleTitleBarRightButtonEvent() {
        // The same permission rule as the row edit button: is_operation "0" blocks adding, and any
        // other value, including null, allows it.
        if ("0".equals(CustomApplication.getBusUserinfo().is_operation)) {
            CommUtils.showToast(mContext, "您没有操作权限，请联系您的管理员");
        } else {
            startActivity(new Intent(mContext, BusEmployeeInfoAddActivity.class));
        }
    }

    /**
     * 接收到EventBus传过来的通知后，刷新list
     */
    public void onEventMainThread(String falg) {
        // EventBus delivers every posted String here on the main thread. Only the exact tag posted
        // by the edit screen triggers a reload with the "default" type.
        if ("BusEmployeeInfoListActivity".equals(falg)) {
            sendRequestData("default");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering after the base teardown stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
