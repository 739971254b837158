/*
 * Shows an onboarding pager of four pages, each built from guide_view with its own background
 * colour, top image and centre image sized from the screen width. A CirclePageIndicator is linked
 * to the pager, and its page listener swaps the skip button for the start button on the last page.
 * Either button records that the guide has been seen, stores the current app version and moves on
 * to LoginActivity.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalritor.firm.R;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;
import com.dalritor.firm.view.CirclePageIndicator;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements
        View.OnClickListener {
    private CirclePageIndicator mIndicator;
    private ViewPager mPager;
    private GuideAdapter mAdapter;
    private ArrayList<View> viewList;
    private Button tvGuideOver, btnStartExperience;

    /**
     * The four per-page arrays are indexed together. The build loop runs over imageIDsTop and
     * reads layoutBg and imageIDsCenter at the same index, and onPageSelected reads pointColor by
     * page position, so all four must keep the same length.
     */
    private int[] layoutBg = {0xfffc7e72, 0xfffec455, 0xff9ad8ef, 0xff7dbb6a};
    private int[] imageIDsTop = { R.drawable.guide_01_top, R.drawable
            .guide_02_top, R.drawable.guide_03_top, R.drawable.guide_04_top};
    private int[] imageIDsCenter = { R.drawable.guide_01_center,
            R.drawable.guide_02_center, R.drawable.guide_03_center, R.drawable.guide_04_center};
    private int[] pointColor = { 0xffcccccc, 0xffcccccc, 0xffcccccc, 0xffcccccc};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide, false);

        initViews();
    }

    private void initViews() {
        tvGuideOver = (Button) findViewById(R.id.guide_btn_skip);
        btnStartExperience = (Button) findViewById(R.id.guide_btn_start);
        mPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        btnStartExperience.setOnClickListener(this);
        tvGuideOver.setOnClickListener(this);

        mAdapter = new GuideAdapter();
        // ITEM views
        viewList = new ArrayList<>();
        for (int i = 0; i < imageIDsTop.length; i++) {
            // Every page view is inflated once up front and kept in viewList; the adapter reuses
            // these instances instead of inflating on demand.
            View view = View.inflate(mContext, R.layout.guide_view, null);
            RelativeLayout rlBg = (RelativeLayout) view
                    .findViewById(R.id.rl_guide_bg);
            ImageView topImage = (ImageView) view.findViewById(R.id.img_top);
            ImageView centerImage = (ImageView) view.findViewById(R.id.img_center);
            rlBg.setBackgroundColor(layoutBg[i]);
            topImage.setImageResource(imageIDsTop[i]);
            centerImage.setImageResource(imageIDsCenter[i]);

            RelativeLayout.LayoutParams imgTop = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
            // Sizes scale from a 640-wide design. For example, SCREENWIDTH 1080 gives a top image
            // 421 wide (1080*250/640 in integer division), 252 high and with a 141 top margin.
            imgTop.width = SCREENWIDTH * 250 / 640;
            imgTop.height = imgTop.width * 150 / 250;
            imgTop.topMargin = SCREENWIDTH * 84 / 640;
            topImage.setLayoutParams(imgTop);

            RelativeLayout.LayoutParams imgCenter = (RelativeLayout.LayoutParams) centerImage.getLayoutParams();
            // The centre image is square; with SCREENWIDTH 1080 it is 894 by 894 with a 67 top
            // margin.
            imgCenter.width = SCREENWIDTH * 530 / 640;
            imgCenter.height = imgCenter.width ;
            imgCenter.topMargin = SCREENWIDTH * 40 / 640;
            centerImage.setLayoutParams(imgCenter);
            viewList.add(view);
        }

        mPager.setAdapter(mAdapter);

        mIndicator.setViewPager(mPager);
        mIndicator.setFillColor(0xffffffff);
        mIndicator.setPageColor(pointColor[0]);

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Only the last page (position 3 of 4) shows the start button; every other page
                // shows only the skip button.
                if (position == viewList.size() - 1) {
                    btnStartExperience.setVisibility(View.VISIBLE);
                    tvGuideOver.setVisibility(View.GONE);
                } else {
                    btnStartExperience.setVisibility(View.GONE);
                    tvGuideOver.setVisibility(View.VISIBLE);
                }
                mIndicator.setPageColor(pointColor[position]);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onPause() {


        super.onPause();

    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches a page to its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The prebuilt view is detached when the pager drops its page so it can be added again
            // later, because a View that already has a parent cannot be added to another.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

    }

    /**
     * Both buttons share this handler with no id check. Each marks the first launch as done, saves
     * the current app version under "laster_version" and opens LoginActivity, finishing the guide
     * so Back does not return to it.
     */
    @Override
    public void onClick(View v) {
        SPUtils.put(this, "is_first_login", false);
        SPUtils.put(this, "laster_version",
                CommUtils.getAppNewVersion(mContext));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
