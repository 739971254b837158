/*
 * Shows the business's orders in three tabs, with a TopIndicator and a ViewPager that update each
 * other. Each page's list is loaded lazily. A page's entry in fragmentsUpdateFlag is set the first
 * time it is selected (page 0 through a 500 ms delayed post), and notifyDataSetChanged then makes
 * the adapter re-instantiate its items. instantiateItem then swaps that page's cached fragment
 * once for a new one with type "new" and records the swap in fragmentsNetworkFlag. Both flag
 * arrays are indexed by page and must be at least as long as titleText.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalritor.firm.R;
import com.dalritor.firm.bean.FirmorderlistBean;
import com.dalritor.firm.fragment.BusMyOrderListViewFragment;
import com.dalritor.firm.view.TopIndicator;

public class BusMyOrderActivity extends BaseActivity implements TopIndicator.OnTopIndicatorListener{

    @ViewInject(R.id.top_indicator_goods_child)
    TopIndicator mTopIndicator;
    @ViewInject(R.id.view_pager_order_child)
    private ViewPager mViewPage;
    @ViewInject(R.id.bottomButtonContainer)
    LinearLayout bottomButtonContainer;
    @ViewInject(R.id.selectAll)
    private LinearLayout selectAll;
    @ViewInject(R.id.deliver)
    private LinearLayout deliver;

    MyFragmentPagerAdapter adapter;

    /**
     * titleText and resIdRes are parallel per-tab arrays, and titleText.length also sets the page
     * count.
     */
    String[] titleText = {"未配送", "已配送", "已完成"};
    int[] resIdRes = {R.drawable.bus_my_order_title_menu_child_01, R.drawable.bus_my_order_title_menu_child_02, R.drawable.bus_my_order_title_menu_child_03};

    int currentPage = 0;
    //记录fragment是否进行了初始化操作，每个分页的标示
    public boolean[] fragmentsUpdateFlag = {false, false, false};
    //记录fragment是否请求了网络
    public boolean[] fragmentsNetworkFlag = {false, false, false};
    boolean isAllSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bus_my_order, true);
        ViewUtils.inject(this);
        setTitle("我的订单");

        mTopIndicator.setData(mContext,resIdRes , titleText,
                R.color.font_orange, 2);
        mTopIndicator.setOnTopIndicatorListener(this);
        // The first tab is highlighted with font_orange at start, while later selections in
        // onPageSelected use red_main_tab.
        mTopIndicator.setTabsDisplay(mContext, R.color.font_orange, 0);

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(adapter);
        mViewPage.setOnPageChangeListener(onViewChangeListener);
        // With three pages and a limit of 3, every page stays alive once created, so only the
        // flag-driven swap in instantiateItem replaces a page's fragment.
        mViewPage.setOffscreenPageLimit(3);

        // Page 0 is showing from the start, so onPageSelected never fires for it; this post marks
        // it and triggers its refresh. The guard skips the refresh if page 0 was already marked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragmentsUpdateFlag[0] == false) {
                    fragmentsUpdateFlag[0] = true;
                    adapter.setData();
                }
            }
        }, 500);
    }

    /**
     * 使用FragmentPagerAdapter会注意到方法时而执行，时而不执行，原因是使用此种方式的fragment会被缓存，调用时，优先调用缓存，因此在此刷新方法无效
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        FirmorderlistBean firmorderlistBean;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // If this count grows beyond the flag arrays' length, instantiateItem indexes past
            // their end.
            return titleText.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment is cached for the position;
            // these first fragments carry type "default".
            Fragment fragment = new BusMyOrderListViewFragment();
            Bundle bundle = new Bundle();
            //使用控制标志类型来确定是否需要刷新数据
            bundle.putString("type", "default");
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }


        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged tear down and
            // re-instantiate all pages, which sends each position back through instantiateItem.
            return POSITION_NONE;//此句代码有利于notifyDateSetChanged时，刷新改变tab页面
        }

        /**
         * @notice 重写此方法为了 fragment来显示数据
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();

            // The swap happens once per page: after the page is marked updated and before its
            // network flag is set. Example: selecting tab 1 sets fragmentsUpdateFlag[1], the
            // refresh reaches here for position 1 and swaps in a "new" fragment, and
            // fragmentsNetworkFlag[1] becomes true, so later refreshes return the cached fragment.
            if (fragmentsUpdateFlag[position] == true && fragmentsNetworkFlag[position] == false) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = new BusMyOrderListViewFragment();
                Bundle bundle = new Bundle();
                //使用控制标志类型来确定是否需要刷新数据
                bundle.putString("type", "new");
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                // Reusing the old tag lets FragmentPagerAdapter's lookup by tag find the
                // replacement on later calls.
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsNetworkFlag[position] = true;

            }
            return fragment;

        }
    }

    public ViewPager.OnPageChangeListener onViewChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator in step when the user swipes rather than taps.
            mTopIndicator.setTabsDisplay(mContext, R.color.red_main_tab, position);
            currentPage = position;
            // Only a page's first selection sets its flag and refreshes the adapter.
            if (fragmentsUpdateFlag[position] == false) {
                fragmentsUpdateFlag[currentPage] = true;
                adapter.setData();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onIndicatorSelected(int index) {
        // A tap on the indicator moves the pager, which fires onPageSelected for a new page, so
        // the flags and highlight update on that path too.
        mViewPage.setCurrentItem(index);
    }



}
