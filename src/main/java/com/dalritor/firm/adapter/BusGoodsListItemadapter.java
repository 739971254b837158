/*
 * Binds a list of dish entries into grid cells showing a thumbnail, decoded name, price and a
 * marker for specials. The constructor takes index and indexPage, and setData later adds the
 * entries plus two type codes. Tapping a thumbnail checks the logged-in user's is_operation flag
 * and either shows a no-permission toast or opens BusAddGoodsInfoLifeActivity in edit mode. That
 * intent carries those codes, the index pair, the cell position and the entry itself.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusAddGoodsInfoLifeActivity;
import com.dalritor.firm.activity.BusGoodsManageActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.BusUserInfo;
import com.dalritor.firm.bean.DishInfoList;
import com.dalritor.firm.utils.BitmapTools;
import com.dalritor.firm.utils.CommUtils;

import java.util.List;

public class BusGoodsListItemadapter extends BaseAdapter {
    /**
     * index and indexPage are only forwarded as intent extras when a cell is tapped.
     */
    int index = 0;
    int indexPage = 0;

    Context context;
    List<DishInfoList> dishInfoList;
    /**
     * type_code is sent as p_type_code, and type_code2 as type_code, when the edit screen is
     * opened.
     */
    private String type_code;
    private String type_code2;

    public BusGoodsListItemadapter(Context context, int index, int indexPage) {
        this.context = context;
        this.index = index;
        this.indexPage = indexPage;
    }

    @Override
    public int getCount() {
        return dishInfoList == null ? 0 : dishInfoList.size();
    }

    public void setData(List<DishInfoList> dishInfoList, String type_code,
                        String type_code2) {
        this.dishInfoList = dishInfoList;
        this.type_code = type_code;
        this.type_code2 = type_code2;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry at the position, while getItemId gives 0 for every row.
        return dishInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyView myViews = null;
        if (convertView == null) {
            myViews = new MyView();
            convertView = View.inflate(context, R.layout.bus_goods_item_info,
                    null);
            myViews.icon = (ImageView) convertView.findViewById(R.id.typeicon);
            myViews.name = (TextView) convertView.findViewById(R.id.typename);
            myViews.price = (TextView) convertView.findViewById(R.id.price);
            myViews.iconTe = (ImageView) convertView
                    .findViewById(R.id.typeicon_tejia);
            convertView.setTag(myViews);
        } else {
            myViews = (MyView) convertView.getTag();
        }
        // photo_min_path may hold several paths joined by '#'; only the first is loaded, and a
        // null path skips loading.
        if (dishInfoList.get(position).photo_min_path != null)
            ImageLoader.getInstance().displayImage(
                    dishInfoList.get(position).photo_min_path.split("#")[0],
                    myViews.icon,
                    BitmapTools.options_list_item_picture_11);
        myViews.name.setText(CommUtils.decode(dishInfoList.get(position).name));
        // The price is rendered through Html.fromHtml so the currency sign and amount take the
        // font colour, while the per-portion suffix stays in the default style.
        myViews.price.setText(Html
                .fromHtml("<font color=\"#fe2d2d\">￥"
                        + dishInfoList.get(position).money
                        + "</font>/份"));
        // A special value of "1" shows the marker and any other value hides it, so a recycled cell
        // is reset either way.
        if (dishInfoList.get(position).special.equals("1")) {
            myViews.iconTe.setVisibility(View.VISIBLE);
        } else {
            myViews.iconTe.setVisibility(View.GONE);
        }

        myViews.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BusUserInfo userInfo = CustomApplication.getBusUserinfo();
                // A value of "0" blocks editing. Any other value, including null, goes on to the
                // edit screen.
                if ("0".equals(userInfo.is_operation)) {
                    CommUtils.showToast(context, "您没有操作此功能的权限，请联系您的管理员");
                } else {
                    // type 2 marks edit mode. The cast below requires this adapter to have been
                    // built with a BusGoodsManageActivity context, and the result returns to that
                    // activity with request code 1.
                    Intent intent = new Intent(context, BusAddGoodsInfoLifeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("p_type_code", type_code);
                    intent.putExtra("type_code", type_code2);
                    intent.putExtra("index", index);
                    intent.putExtra("indexPage", indexPage);
                    intent.putExtra("indexPosition", position);
                    intent.putExtra("data", dishInfoList.get(position));
                    ((BusGoodsManageActivity) context).startActivityForResult(intent, 1);
                }
            }
        });
        return convertView;
    }

    class MyView {
        private ImageView icon;
        private ImageView iconTe;
        private TextView name;
        private TextView price;
    }
}
