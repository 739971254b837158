/*
 * Full-screen image viewer that pages through the ImageItem list from the launching intent, lets
 * the user delete the shown image and hands the edited lists back as the result. onCreate builds
 * the layout in code and initView attaches SamplePagerAdapter, which holds the same list object as
 * the activity. The title bar's right button opens a confirm dialog, and confirming runs delect,
 * which removes from both lists and rebuilds the pages. finish always packs the current lists into
 * the result, so the caller sees every deletion, including after the last image is removed.
 */
package com.dalritor.firm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.view.photoview.HackyViewPager;
import com.dalritor.firm.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerActivity extends BaseActivity {

    private SamplePagerAdapter mAdapter;
    private HackyViewPager mViewpager;
    public static String PICURLLIST = "piclist";
    public static String PICURLLIST_min = "piclist_min";
    public static int photo_type = 99;
    public static String CURRENTPAGE = "currentpage";
    private ArrayList<ImageItem> data;
    private ArrayList<String> dataMinPicture;
    private int currPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        RelativeLayout layout = new RelativeLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        mViewpager = new HackyViewPager(mContext);
        mViewpager.setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams viewPagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layout.addView(mViewpager, viewPagerParams);

        setContentView(layout, true);
        setTitle("查看图片", R.color.transparent);
        rightButton.setTextColor(getResources().getColor(R.color.font_red));
        // The later call wins, so the button text ends up white.
        rightButton.setTextColor(Color.parseColor("#FFFFFF"));
        rightButton.setText("删除");
        initView();
    }

    private void initView() {
        data = getIntent().getParcelableArrayListExtra(PICURLLIST);
        dataMinPicture = getIntent().getStringArrayListExtra(PICURLLIST_min);

        // -1 is the default when no "position" extra was sent, and the check before setCurrentItem
        // treats it as "stay on the first page".
        currPage = getIntent().getIntExtra("position", -1);
        setTitle("查看照片"+1+"/"+data.size());

        // The listener is registered before the adapter and start page are set, so the title can
        // follow page changes from then on.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setTitle("查看照片"+(position+1)+"/"+data.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (data == null) {
            throw new IllegalArgumentException("图片地址不能为空");
        }
        // The adapter gets the activity's list itself, so removals in delect change getCount
        // without copying data.
        mAdapter = new SamplePagerAdapter(data);
        mViewpager.setAdapter(mAdapter);

        if (currPage != -1) {
            mViewpager.setCurrentItem(currPage);
        }
    }

    public void delect() {


        // The current page index is also the index into both lists, which stay in the same order.
        int index = mViewpager.getCurrentItem();

        data.remove(index);
        // The thumbnail list may be shorter; with 2 thumbnails and index 3, the check is 1 >= 3,
        // which fails, so no thumbnail is removed.
        if (dataMinPicture.size() - 1 >= index) {
            dataMinPicture.remove(index);
        }

        // When the last image is deleted, the adapter is told it is empty and the screen closes
        // after 100 ms, returning empty lists through finish.
        if (data.size() == 0) {// 数据已经删除光
            setTitle("查看照片"+0+"/"+data.size());
            mAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 100);
        } else {
            // Setting the adapter again rebuilds every page from the shortened list, and the item
            // is then set again.
            mViewpager.setAdapter(mAdapter);


            // For example, deleting index 2 of 3 leaves size 2, so currItem becomes 1 and the
            // title reads 2/2. Deleting index 0 keeps currItem 0 and shows the image that was
            // second.
            int currItem=index;
            //超出范围时修正到有效位置
            if(index>data.size()-1) {
                currItem=data.size()-1;
            }else if(index<0) {
                currItem=0;
            }
            setTitle("查看照片"+(currItem+1)+"/"+data.size());

            //设置一下当前item
            mViewpager.setCurrentItem(currItem);
        }

    }

    @Override
    protected void handleTitleBarRightButtonEvent() {
        super.handleTitleBarRightButtonEvent();
        // Only the confirm button runs delect; cancel passes null and does nothing more.
        showDialog("提示", "确认要删除这张图片？", "确认", "取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                delect();
            }
        }, null);

    }

    @Override
    public void finish() {
        Intent it = new Intent();
        it.putParcelableArrayListExtra("data", data);
        it.putStringArrayListExtra("data_min", dataMinPicture);
        // The result code is photo_type (99) rather than RESULT_OK, so the caller must match that
        // code to read "data" and "data_min".
        setResult(photo_type, it);
        super.finish();

    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy while mViewpager is still set.
        recycelBitmap();
        super.onDestroy();
    }

    /**
     * 清空图片数据并解除适配器
     */
    private void recycelBitmap() {
        // This empties the list the adapter shares before the adapter is detached. The list is
        // also the intent's, so it is kept when the screen is recreated on that intent.
        if (isFinishing()) {
            data.clear();
        }
        mViewpager.setAdapter(null);
        // After this the pager is gone, so nothing may use mViewpager once onDestroy has run.
        mViewpager = null;
    }

    /**
     * Each page is a new PhotoView whose image ImageLoader loads from the item's URI path. Pages
     * are created and removed as the pager needs them.
     */
    class SamplePagerAdapter extends PagerAdapter {
        List<ImageItem> data = null;


        public SamplePagerAdapter(List<ImageItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {

            return data.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(data.get(position).getUriPath(), photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView that instantiateItem returned, which is why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
