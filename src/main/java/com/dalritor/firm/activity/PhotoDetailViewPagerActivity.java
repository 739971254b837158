/*
 * Full-screen image browser whose layout is built in code as a RelativeLayout holding a white
 * HackyViewPager, one page per PicturePath passed in the intent. initView reads the list and start
 * index, sets the title to position/total and keeps it current on page changes. SamplePagerAdapter
 * creates a PhotoView per page and loads max_pic_path through the shared ImageLoader.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.bean.PicturePath;
import com.dalritor.firm.view.photoview.HackyViewPager;
import com.dalritor.firm.view.photoview.PhotoView;

import java.util.List;

/**
 * 照片ViewPager欣赏器
 */
public class PhotoDetailViewPagerActivity extends BaseActivity {
	/**
	 * Callers put a parcelable ArrayList of PicturePath under PICURLLIST and an optional start
	 * index under CURRENTPAGE.
	 */
	public static String PICURLLIST = "piclist";// /传入被展示的图片列表
	public static String CURRENTPAGE = "currentpage";// /当前所在页
	private ViewPager mViewpager;
	private SamplePagerAdapter mAdapter;
	private int currPage;
	private List<PicturePath> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rl = new RelativeLayout(mContext);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		rl.setLayoutParams(lp);
		mViewpager = new HackyViewPager(mContext);
		mViewpager.setBackgroundColor(getResources().getColor(R.color.white));
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		rl.addView(mViewpager, rlp);
		setContentView(rl, true);
		initView();
	}

	private void initView() {
		data = getIntent().getParcelableArrayListExtra(PICURLLIST);
		currPage = getIntent().getIntExtra(CURRENTPAGE, -1);

		// A missing list is a hard error: the activity throws instead of showing an empty pager.
		if (data == null)
			throw new IllegalArgumentException("图片地址不能为空");

		// Math.max maps the -1 default to the first page, so with no CURRENTPAGE and 5 pictures
		// the title reads 1/5, and a start index of 2 reads 3/5.
		setTitle("查看图片" + (Math.max(currPage, 0) + 1) + "/" + data.size());

		mAdapter = new SamplePagerAdapter(data);
		mViewpager.setAdapter(mAdapter);

		// The listener is attached after setCurrentItem, so the initial title comes only from the
		// line above.
		if (currPage != -1)
			mViewpager.setCurrentItem(currPage);

		mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setTitle("查看图片" + (position + 1) + "/" + data.size());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	class SamplePagerAdapter extends PagerAdapter {
		List<PicturePath> data = null;

		public SamplePagerAdapter(List<PicturePath> datas) {
			this.data = datas;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Each page gets a new PhotoView that is added to the container and returned as its
			// key, which is why isViewFromObject compares by identity and destroyItem removes the
			// object directly.
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.getInstance().displayImage(data.get(position).max_pic_path, photoView);
			container.addView(photoView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
