/*
 * Shows the system notice list by filling in hooks of BaseListActivity. It builds the
 * getNoticeInfo request from the current business user id and device id plus fixed filter values,
 * takes the messInfo list out of the response, and renders each notice's title, content and a
 * relative time. A constant prefix is supplied as the cache key.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BaseBeanWithList;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.NotificationInfo;
import com.dalritor.firm.bean.RequestURLAndParamsBean;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.TimeTools;

import java.util.List;

import org.json.JSONObject;

public class BusSystemNoticeListActivity extends BaseListActivity<NotificationInfo> {

    /**
     * Fixed prefix returned by getCacheKeyPrefix.
     */
    private static final String CACHE_KEY_PREFIX = "bus_system_notice_list";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("系统公告");
    }

    @Override
    protected ListBaseAdapter<NotificationInfo> getListAdapter() {
        ListBaseAdapter<NotificationInfo> adapter = new ListBaseAdapter<NotificationInfo>() {


            @Override
            protected View getRealView(int position, View convertView, ViewGroup parent) {
                NotificationInfo notificationInfo = getItem(position);
                NoticeViewHolder holder = null;
                // A row is reused only if it carries a holder tag; otherwise a new row is inflated
                // with no parent and its three text views are looked up once and stored in the
                // tag.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (NoticeViewHolder) convertView.getTag();
                } else {
                    holder = new NoticeViewHolder();
                    convertView = LayoutInflater.from(BusSystemNoticeListActivity.this.mContext).inflate(R.layout.item_bus_system_notice, null);
                    holder.textTitle = (TextView) convertView.findViewById(R.id.bus_title);
                    holder.textTime = (TextView) convertView.findViewById(R.id.bus_time);
                    holder.textContent = (TextView) convertView.findViewById(R.id.bus_content);
                    convertView.setTag(holder);
                }
                // A null item leaves the row's views unchanged, so a reused row keeps the text it
                // showed before.
                if (notificationInfo != null) {
                    // Title and content are passed through CommUtils.decode before display, and
                    // the creation timestamp string is turned into a descriptive time text.
                    holder.textTitle.setText(CommUtils.decode(notificationInfo.mess_title));
                    holder.textContent.setText(CommUtils.decode(notificationInfo.mess_content));
                    holder.textTime.setText(TimeTools.getDescriptionTimeFromTimestampStrTime(notificationInfo.mess_create_date));
                }
                return convertView;
            }

            class NoticeViewHolder {
                TextView textTitle;
                TextView textTime;
                TextView textContent;
            }
        };
        return adapter;
    }

    @Override
    protected List<NotificationInfo> parseList(BaseBeanWithList response) {
        // The messInfo field of the response is returned as it is.
        return response.messInfo;
    }

    @Override
    protected RequestURLAndParamsBean getRequestURLAndParams() {
        BusUserInfo userInfo = CustomApplication.getBusUserinfo();
        JSONObject joParams = new JSONObject();
        // user_id is sent as a string; the remaining parameters are constants, with empty start
        // and end times.
        JsonHelper.put(joParams, "userid", String.valueOf(userInfo.user_id));
        JsonHelper.put(joParams, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(joParams, "vallage_id", "1");
        JsonHelper.put(joParams, "area_code", "1");
        JsonHelper.put(joParams, "type", "1");
        JsonHelper.put(joParams, "operate_type", "default");
        JsonHelper.put(joParams, "start_time", "");
        JsonHelper.put(joParams, "end_time", "");

        // mHandler comes from the base class and is passed with the request bean.
        return new RequestURLAndParamsBean("getNoticeInfo", joParams, mHandler);
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }
}
