/*
 * Supplies rows for a review list using the item_bus_appraise layout, caching each row's views in
 * a Holder on first inflation. setData stores a list and a mode and triggers a redraw. Only the
 * list's size is read, and getView returns the inflated row without writing any review fields into
 * it.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.dalritor.firm.view.CircleImageView;

import java.util.List;

public class BusAppraiseAdapter extends BaseAdapter {

    Context mContext;
    List<ApprReviewInfoList> cReviewInfoList;
    int type=0;

    public BusAppraiseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ApprReviewInfoList> cReviewInfoList,int type){
        this.cReviewInfoList=cReviewInfoList;
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A non-null list gives its size. Before setData is called, or if it was given null, ten
        // rows are reported.
        int count;
        if(cReviewInfoList!=null){
            count = cReviewInfoList.size();
        }else {
            count=10;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed: getItem gives null and getItemId gives 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The row is inflated once and its looked-up views are kept on the row's tag; recycled
        // rows reuse them.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_bus_appraise, null);
            holder.imgGoods = (CircleImageView) convertView.findViewById(R.id.img_show_goods);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_show_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_show_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_show_content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        return convertView;
    }

    public class Holder {
        public CircleImageView imgGoods;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvContent;
    }
}
