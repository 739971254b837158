/*
 * Shows a fixed list of PicturePath entries, passed in as fragment arguments, in a three-column
 * grid. onCreate reads the list back, and onCreateView sizes the grid from the screen width and
 * fills it with framed square ImageView cells loaded through ImageLoader. A tap starts
 * PhotoDetailViewPagerActivity with the whole list and the tapped index.
 */
package com.dalritor.firm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.PhotoDetailViewPagerActivity;
import com.dalritor.firm.bean.PicturePath;
import com.dalritor.firm.utils.DensityUtil;

import java.util.ArrayList;

/**
 * Read-only picture grid, sized like PictureAddFragment's. A tap opens the picture viewer at
 * that picture.
 */
public class PictureShowFragment extends BaseFragment {

	private static final String ARG_DATA = "data";
	private static final int COLUMN_NUM = 3;

	private ArrayList<PicturePath> mData;
	/**
	 * Divisor for the free width; the default of 3 gives three equal columns.
	 */
	private float columnWidthPecent = 3;

	public static PictureShowFragment newInstance(ArrayList<PicturePath> data) {
		PictureShowFragment fragment = new PictureShowFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList(ARG_DATA, data);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The cell width is the screen width (less margins and gaps) divided by this; call before
	 * the view is created.
	 */
	public void setColumnWidthPecent(float columnWidthPecent) {
		this.columnWidthPecent = columnWidthPecent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments set by newInstance survive recreation, so the list is read from them. A
		// missing list becomes empty, so the size math below sees zero.
		mData = getArguments().getParcelableArrayList(ARG_DATA);
		if (mData == null)
			mData = new ArrayList<PicturePath>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = getViews(inflater, R.layout.fragment_picture_show, container, false);
		GridView gridView = (GridView) root.findViewById(R.id.noScrollgridview);

		// Same sizes as PictureAddFragment: gaps are 45 on a 640 wide screen, 20dp margins.
		int spacing = SCREEN_WIDTH * 45 / 640;
		// Example: on a 1080 px screen where 20 dp is 60 px, spacing is 1080*45/640 = 75 after
		// integer division. The width is then (1080 - 60 - 150) / 3 = 290.
		final int columnWidth = (int) ((SCREEN_WIDTH - DensityUtil.dip2px(mContext, 20) - (COLUMN_NUM - 1) * spacing) / columnWidthPecent);
		// The grid is only as wide as the cells of its first row.
		int columns = Math.max(1, Math.min(mData.size(), COLUMN_NUM));
		gridView.setLayoutParams(new LinearLayout.LayoutParams(columns * columnWidth + (columns - 1) * spacing, LinearLayout.LayoutParams.MATCH_PARENT));
		gridView.setColumnWidth(columnWidth);
		gridView.setHorizontalSpacing(spacing);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(COLUMN_NUM);

		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return mData.size();
			}

			@Override
			public PicturePath getItem(int position) {
				return mData.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imgView = (ImageView) convertView;
				if (imgView == null) {
					// A framed square cell; the picture is 15dp smaller than the cell.
					imgView = new ImageView(mContext);
					imgView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
					int padding = DensityUtil.dip2px(mContext, 15) / 2;
					imgView.setPadding(padding, padding, padding, padding);
					imgView.setBackgroundResource(R.drawable.pic_frame);
					imgView.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				// The picture is loaded on every bind, so a recycled cell is pointed at its new
				// position's picture.
				ImageLoader.getInstance().displayImage(getItem(position).max_pic_path, imgView, PictureAddFragment.options);
				return imgView;
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, PhotoDetailViewPagerActivity.class);
				intent.putParcelableArrayListExtra(PhotoDetailViewPagerActivity.PICURLLIST, mData);
				intent.putExtra(PhotoDetailViewPagerActivity.CURRENTPAGE, position);
				startActivity(intent);
			}
		});
		return root;
	}
}
