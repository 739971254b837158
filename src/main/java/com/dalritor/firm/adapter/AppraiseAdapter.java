/*
 * Feeds a list of review entries to an Android list view, binding each entry's decoded user name,
 * a formatted creation time and decoded content into a recycled row. Callers supply the data and a
 * mode through setData, which replaces the list reference and triggers a redraw. The mode then
 * governs how many rows getCount reports, and getView reads directly from the same list.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.view.CircleImageView;

import java.util.List;

public class AppraiseAdapter extends BaseAdapter {

    Context mContext;
    List<ApprReviewInfoList> cReviewInfoList;
    /**
     * Display mode set by setData. A value of 1 caps the row count at five; any other value shows
     * every entry.
     */
    int type=0;

    public AppraiseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ApprReviewInfoList> cReviewInfoList,int type){
        this.cReviewInfoList=cReviewInfoList;
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With type 1, eight reviews give 5 and three reviews give 3. A null list gives 0 in
        // either mode, so getView is not asked for a row.
        int count=0;
        if(type==1){
            if(cReviewInfoList!=null){
                if(cReviewInfoList.size()>5){
                    count=5;
                }else{
                    count = cReviewInfoList.size();
                }
            }
        }else{
            if(cReviewInfoList!=null){
                count = cReviewInfoList.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; rows are built only from the list inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The row's views are inflated and looked up once, then cached in a tag-attached Holder so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_appraise, null);
            holder.imgGoods = (CircleImageView) convertView.findViewById(R.id.img_show_goods);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_show_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_show_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_show_content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ApprReviewInfoList apprInfo=cReviewInfoList.get(position);
        holder.tvName.setText(CommUtils.decode(apprInfo.user_name));
        // create_time is parsed with DateUtil's year-to-seconds pattern and turned into a
        // descriptive string.
        holder.tvTime.setText(DateUtil.formatDateStr2Desc(apprInfo.create_time,DateUtil.dateFormatYMDHMS));
        holder.tvContent.setText(CommUtils.decode(apprInfo.content));
        return convertView;
    }

    public class Holder {
        public CircleImageView imgGoods;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvContent;
    }
}
