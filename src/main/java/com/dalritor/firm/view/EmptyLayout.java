/*
 * An overlay that shows one of four states chosen with setErrorType. The constructor inflates its
 * children into this FrameLayout and starts in the loading state. Taps on the page area go to the
 * caller's listener only when the state is not loading, so retry taps during a load are dropped.
 * The state constants are private, so callers pass the numbers 1 to 4 directly.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.firm.R;

/**
 * 盖在列表上的加载状态页：1 加载失败（点击重试），2 加载中，3 无数据，4 隐藏
 */
public class EmptyLayout extends FrameLayout {
	private static final int NETWORK_ERROR = 1;
	private static final int NETWORK_LOADING = 2;
	private static final int NODATA = 3;
	private static final int HIDE_LAYOUT = 4;

	private ImageView img;
	private ProgressBar animProgress;
	private TextView tv;
	private View.OnClickListener listener;
	private int mErrorState;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_error_layout, this);
		img = (ImageView) findViewById(R.id.img_error_layout);
		animProgress = (ProgressBar) findViewById(R.id.animProgress);
		tv = (TextView) findViewById(R.id.tv_error_layout);
		findViewById(R.id.pageerrLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 加载中不响应，避免重复请求
				if (mErrorState != NETWORK_LOADING && listener != null) {
					listener.onClick(v);
				}
			}
		});
		// 布局默认就是加载中的样子
		mErrorState = NETWORK_LOADING;
	}

	public void setOnLayoutClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setErrorType(int type) {
		// The value is stored even when it is not one of the four types; such a value makes the
		// layout visible and leaves its children unchanged.
		mErrorState = type;
		// The layout is made visible first, and only the hide case then sets it back to GONE.
		setVisibility(View.VISIBLE);
		switch (type) {
		case NETWORK_ERROR:
			animProgress.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.page_icon_failed);
			tv.setText(R.string.error_view_load_error_click_to_refresh);
			break;
		case NETWORK_LOADING:
			img.setVisibility(View.GONE);
			animProgress.setVisibility(View.VISIBLE);
			tv.setText(R.string.error_view_loading);
			break;
		case NODATA:
			animProgress.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.page_icon_empty);
			tv.setText(R.string.error_view_no_data);
			break;
		case HIDE_LAYOUT:
			// Hiding leaves the image, progress bar and text as they were, so the earlier state
			// reappears if the view is shown by other means.
			setVisibility(View.GONE);
			break;
		}
	}

	/** 返回最后一次设置的类型 */
	public int getErrorState() {
		// Returns the raw stored number, including any value outside 1 to 4.
		return mErrorState;
	}
}
