/*
 * Shows the goods of one kind, chosen by the "kind_type" argument, in a three-column grid and
 * opens the add or edit screen for them. onViewCreated builds the views and adapter before sending
 * the "dishInfo" request, so the reply always finds an adapter to refresh. Adding and editing are
 * allowed only for users whose operation or storekeeper flag is "1". Business type "10" opens the
 * life goods editor and "11" the special goods editor. When an editor returns an expected result
 * code, the grid is emptied and the list requested again.
 */
package com.dalritor.firm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusAddGoodsInfoLifeActivity;
import com.dalritor.firm.activity.BusAddGoodsInfoSpecialActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoListBean;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.BitmapTools;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.MyGridView;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsFragment extends BaseFragment {

    private MyGridView gridView;
    private BaseAdapter adapter;
    /**
     * Backing list for the grid; each successful reply replaces its whole content.
     */
    private ArrayList<DishInfoListBean.DishInfo> datas = new ArrayList<>();
    private int clickPosition;


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.item_bus_goods_manage_item, null);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        http();
    }

    private void initView(View view) {
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding passes "type" 1 and the kind code with request code 2, which
                // onActivityResult uses to tell an add from an edit.
                if (CustomApplication.getBusUserinfo().is_operation.equals("1") ||
                        CustomApplication.getBusUserinfo().is_storekeeper.equals("1")) {
                    Intent intent = null;
                    if (CustomApplication.getBusUserinfo().business_type.equals("10")) {
                        intent = new Intent(getActivity(), BusAddGoodsInfoLifeActivity.class);
                    } else if (CustomApplication.getBusUserinfo().business_type.equals("11")) {
                        intent = new Intent(getActivity(), BusAddGoodsInfoSpecialActivity.class);
                    }
                    intent.putExtra("type", 1);
                    intent.putExtra("kind_code", getArguments().getString("kind_type"));
                    startActivityForResult(intent, 2);
                } else
                    CommUtils.showToast(getActivity(), "无权限");
            }
        });
        gridView = (MyGridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public DishInfoListBean.DishInfo getItem(int i) {
                return datas.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            // Reuses a recycled cell through the holder kept in its tag and rebinds the image,
            // decoded name, price and badge each time. The badge shows only for business type "10"
            // and an item whose special flag is "1".
            @Override
            public View getView(int position, View convertView, ViewGroup viewGroup) {
                Holder holder;
                if (convertView == null) {
                    holder = new Holder();
                    convertView = View.inflate(mContext, R.layout.item_grid_goods, null);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.price = (TextView) convertView.findViewById(R.id.price);
                    holder.icon = (ImageView) convertView.findViewById(R.id.isSpecial);
                    convertView.setTag(holder);
                } else holder = (Holder) convertView.getTag();
                ImageLoader.getInstance().displayImage(getItem(position).photo_min_path, holder.imageView, BitmapTools.options_default_11);
                holder.name.setText(CommUtils.decode(getItem(position).name));
                holder.price.setText(getItem(position).money);

                if (CustomApplication.getBusUserinfo().business_type.equals("10"))
                    holder.icon.setVisibility(getItem(position).special.equals("1") ? View.VISIBLE : View.GONE);
                else holder.icon.setVisibility(View.GONE);
                // Cell width is the screen minus two 10 dp and two 5 dp gaps, split in three, and
                // height is 1.5 times that. At 1080 px and density 3, w = (1080 - 60 - 30) / 3 =
                // 330 and h = 495. The image is a w by w square with a 3 dp gap below it.
                int w = (SCREEN_WIDTH - Dp2Px(getActivity(), 10) * 2 - Dp2Px(getActivity(), 5) * 2) / 3;
                int h = w * 3 / 2;
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(w, h);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, w);
                p.bottomMargin = Dp2Px(getActivity(), 3);
                holder.imageView.setLayoutParams(p);
                convertView.setLayoutParams(param);
                return convertView;
            }

            class Holder {
                public ImageView imageView, icon;
                public TextView name, price;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Editing remembers the position and passes "type" 2, the kind code and the tapped
                // item, with request code 1.
                if (CustomApplication.getBusUserinfo().is_operation.equals("1") ||
                        CustomApplication.getBusUserinfo().is_storekeeper.equals("1")) {
                    clickPosition = position;
                    Intent intent = null;
                    if (CustomApplication.getBusUserinfo().business_type.equals("10")) {
                        intent = new Intent(getActivity(), BusAddGoodsInfoLifeActivity.class);
                    } else if (CustomApplication.getBusUserinfo().business_type.equals("11")) {
                        intent = new Intent(getActivity(), BusAddGoodsInfoSpecialActivity.class);
                    }
                    intent.putExtra("type", 2);
                    intent.putExtra("kind_code", getArguments().getString("kind_type"));
                    intent.putExtra("data", datas.get(position));
                    startActivityForResult(intent, 1);
                } else
                    CommUtils.showToast(getActivity(), "无权限");
            }
        });
    }

    /**
     * Sends the user id, device id, business type, firm id, kind code and area code, sending a
     * null area code as an empty string. Back handles the reply.
     */
    private void http() {
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "business_type", CustomApplication.getBusUserinfo().business_type);
        JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
        JsonHelper.put(jsonObject, "kind_type", getArguments().getString("kind_type"));
        JsonHelper.put(jsonObject, "area_code", CustomApplication.getBusUserinfo().areacode == null ? "" : CustomApplication.getBusUserinfo().areacode);
        CustomApplication.HttpClient.networkHelper("dishInfo", jsonObject, 8, false, new Back(), mContext);
    }

    /**
     * Converts dp to px by the screen density, rounding to nearest by adding 0.5 before
     * truncating; 5 dp at density 1.5 is 7.5 + 0.5 = 8 px.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;  //获取当前屏幕密度
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode==" + requestCode);
        // Reloads after an add that returns 2, or an edit that returns 1 or 3; any other pair
        // leaves the grid alone. The list is cleared and the grid notified before the new request,
        // so old items disappear while it runs.
        if (resultCode == 2 && requestCode == 2) {
            datas.clear();
            adapter.notifyDataSetChanged();
            http();
        } else if (resultCode == 3 && requestCode == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
            http();
        } else if (resultCode == 1 && requestCode == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
            http();
        }
    }

    /**
     * Reply handler for the goods request; only onSuccess changes anything, so a failure leaves
     * the grid as it was.
     */
    private class Back implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSucessData(int code) {

        }

        @Override
        public void onSuccess(JSONObject result, int code) {
            DishInfoListBean dishInfoListBean = GsonUtils.jsonToBean(result.toString(), DishInfoListBean.class);
            // Clearing before adding makes each reply replace the list rather than append to it.
            datas.clear();
            datas.addAll(dishInfoListBean.dishInfoList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code) {

        }
    }
}
