/*
 * Feeds the outer list of the goods management screen, one row per DishInfo entry, each row
 * holding a nested grid and an add button. Every bind creates a new BusGoodsListItemadapter for
 * the row's grid, passing index and the row position as indexPage, and stores it in the adapter
 * field, which therefore refers to the most recently bound row. The add button repeats the
 * permission check used for editing and opens BusAddGoodsInfoLifeActivity in create mode. It uses
 * request code 2, so the hosting activity can tell it apart from edits, which use 1.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusAddGoodsInfoLifeActivity;
import com.dalritor.firm.activity.BusGoodsManageActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.DishInfoListBean;
import com.dalritor.firm.fragment.NewsFragment;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.view.MyGridView;

import java.util.List;

public class BusGoodsManageItemAdapter extends BaseAdapter {

    Context mContext;
    List<DishInfoListBean.DishInfo> product;
    int index;
    BusGoodsListItemadapter adapter;
    NewsFragment newsFragment;

    public BusGoodsManageItemAdapter(Context context) {
        mContext = context;
        index=index;
        newsFragment =newsFragment;
    }

    public void setData(List<DishInfoListBean.DishInfo> product) {
        this.product = product;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, the state before setData, gives no rows.
        return product == null ? 0 : product.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_bus_goods_manage_item, null);
            holder.gvGoodslist = (MyGridView) convertView.findViewById(R.id.gridView);
            holder.mBtnAddGoods = (Button) convertView.findViewById(R.id.add);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A new grid adapter is made on each bind, so a recycled row does not keep the previous
        // row's grid adapter.
        adapter = new BusGoodsListItemadapter(mContext, index, position);
        holder.gvGoodslist.setAdapter(adapter);
        holder.mBtnAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BusUserInfo userInfo = CustomApplication.getBusUserinfo();
                // Same rule as editing: an is_operation of "0" only shows a toast.
                if ("0".equals(userInfo.is_operation)) {
                    CommUtils.showToast(mContext, "您没有操作此功能的权限，请联系您的管理员");
                } else {
                    Intent intent = new Intent(mContext, BusAddGoodsInfoLifeActivity.class);
                    intent.putExtra("type", 1);//type=2为编辑，此处为新增
                    intent.putExtra("index", index);
                    // The row position goes out as indexPage, matching the value given to that
                    // row's grid adapter. The context cast below needs a BusGoodsManageActivity.
                    intent.putExtra("indexPage", position);
                    ((BusGoodsManageActivity) mContext).startActivityForResult(intent, 2);
                }
            }
        });
        return convertView;
    }

    public class Holder {
        public TextView tvName;
        public MyGridView gvGoodslist;
        public Button mBtnAddGoods;
    }
}
