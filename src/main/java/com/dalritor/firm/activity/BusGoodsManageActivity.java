/*
 * Builds the goods management screen from one "dishInfo" request sent in onCreate. When the
 * response arrives, the parsed kinds fill kindInfos, which drives both the horizontal tab strip
 * and the pager, so tab i and page i always refer to the same kind. Clicking a tab moves the
 * pager, and each page change calls selectTab, which scrolls the strip toward that tab and
 * highlights it. Tabs and pager are created only inside the response callback, so until the
 * request succeeds the screen shows neither.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoList;
import com.dalritor.firm.bean.DishInfoListBean;
import com.dalritor.firm.fragment.NewsFragment;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.GsonUtils;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.view.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusGoodsManageActivity extends BaseActivity {
    /**
     * The parsed response is kept in a public static field, so other classes can read it without a
     * reference to this activity. It is replaced on each successful response.
     */
    public static DishInfoListBean dishInfoListBean;
    @ViewInject(R.id.mColumnHorizontalScrollView)
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    @ViewInject(R.id.mRadioGroup_content)
    private LinearLayout mRadioGroup_content;
    @ViewInject(R.id.rl_column)
    private RelativeLayout rl_column;
    @ViewInject(R.id.mViewPager)
    private ViewPager mViewPager;
    private NewsFragmentPagerAdapter adapetr;
    @ViewInject(R.id.shade_left)
    private ImageView shade_left;
    @ViewInject(R.id.shade_right)
    private ImageView shade_right;
    /**
     * This is the list shared by the tab strip and the pager adapter. Its size fixes both the tab
     * count and getCount.
     */
    List<DishInfoListBean.KindInfo> kindInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_goods_manage, true);
        ViewUtils.inject(this);
        setTitle("商品管理");
        httpFirstType(0);
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn() {
        // Old tabs are removed first, so a rebuild starts from an empty strip.
        mRadioGroup_content.removeAllViews();
        int count = kindInfos.size();
        mColumnHorizontalScrollView.setParam(this, SCREENWIDTH,
                mRadioGroup_content, shade_left, shade_right, rl_column);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            TextView columnTextView = new TextView(this);
            columnTextView.setTextAppearance(this,
                    R.style.top_category_scroll_view_item_text);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(5, 5, 5, 5);
            // Each tab's id equals its index, which is also its child position in the strip and
            // its page index in the pager.
            columnTextView.setId(i);
            columnTextView.setText(CommUtils.decode(kindInfos.get(i).kind_name));
            columnTextView.setTextColor(getResources().getColorStateList(
                    R.color.top_category_scroll_text_color_day));
            // Only the first tab starts selected, matching the pager's initial page 0.
            if (i == 0) {
                columnTextView.setSelected(true);
            }
            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler compares views by identity. It deselects every other tab
                    // and, on reaching the clicked one, sends the pager to that same index, which
                    // in turn fires onPageSelected.
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View tab = mRadioGroup_content.getChildAt(i);
                        if (tab != v)
                            tab.setSelected(false);
                        else {
                            tab.setSelected(true);
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }
            });
            mRadioGroup_content.addView(columnTextView, i, params);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter reads kindInfos, so it must be set after the list is filled. FirstTypeBack
        // calls this after initTabColumn for that reason.
        adapetr = new NewsFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapetr);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step when the user swipes pages instead of tapping tabs.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    protected void onActivityResult222(int requestCode, int resultCode,
                                       Intent data) {
        if (data != null) {
            System.out.println("requestCode==" + requestCode);
            if (resultCode == 2 && requestCode == 2) {
                int parentPosition = data.getIntExtra("index", 0);
                int childPosition = data.getIntExtra("indexPage", 0);
                DishInfoList dishInfoList = (DishInfoList) data.getSerializableExtra("data");

            } else if (resultCode == 3 && requestCode == 1) {
                int parentPosition = data.getIntExtra("index", 0);
                int childPosition = data.getIntExtra("indexPage", 0);
                int indexPosition = data.getIntExtra("indexPosition", 0);
                DishInfoList dishInfoList = (DishInfoList) data.getSerializableExtra("data");

            } else if (resultCode == 1 && requestCode == 1) {
                int parentPosition = data.getIntExtra("index", 0);
                int childPosition = data.getIntExtra("indexPage", 0);
                int indexPosition = data.getIntExtra("indexPosition", 0);

            }


            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 选择的Column里面的Tab
     */
    private void selectTab(int tab_postion) {
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View checkView = mRadioGroup_content.getChildAt(tab_postion);
            int tabWidth = checkView.getMeasuredWidth();
            int tabLeft = checkView.getLeft();
            // The offset puts the tab's centre at the screen's centre. For example, a tab with
            // left 800 and width 120 on a 720-pixel screen gives 800 + 60 - 360 = 500.
            int scrollX = tabLeft + tabWidth / 2 - SCREENWIDTH / 2;
            mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(j);
            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    /**
     * The request code 8 comes back to FirstTypeBack. kind_type "0" and a null areacode replaced
     * by "" are sent along with the user, device, business type and firm.
     */
    private void httpFirstType(final int position) {
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, "userid", CustomApplication.getBusUserinfo().user_id);
        JsonHelper.put(jsonObject, "uuid", CustomApplication.getDeviceId_2());
        JsonHelper.put(jsonObject, "business_type", CustomApplication.getBusUserinfo().business_type);
        JsonHelper.put(jsonObject, "firmid", CustomApplication.getBusUserinfo().firm_id);
        JsonHelper.put(jsonObject, "kind_type", "0");
        // A null area code is sent as an empty string, not left out.
        JsonHelper.put(jsonObject, "area_code", CustomApplication.getBusUserinfo().areacode == null ? "" : CustomApplication.getBusUserinfo().areacode);
        CustomApplication.HttpClient.networkHelper("dishInfo", jsonObject, 8, true, new FirstTypeBack(), mContext);
    }

    class FirstTypeBack implements CopyOfNetworkHelper.HttpCallback {

        @Override
        public void onSuccess(JSONObject result, int code) {
            dishInfoListBean = GsonUtils.jsonToBean(result.toString(), DishInfoListBean.class);
            // Kinds are appended to kindInfos, not used to replace it. The two init calls must
            // follow this line, since both read the list.
            kindInfos.addAll(dishInfoListBean.kindInfo);
            initTabColumn();
            initViewPager();
        }

        /**
         * On failure nothing is built, and the screen stays without tabs or pages.
         */
        @Override
        public void onFailure(int code) {

        }

        @Override
        public void onSucessData(int code) {

        }
    }




    class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
        public NewsFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return kindInfos.size();
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
         * Each new NewsFragment receives the kind's kind_code under "kind_type" as its argument.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new NewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("kind_type", kindInfos.get(position).kind_code);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
