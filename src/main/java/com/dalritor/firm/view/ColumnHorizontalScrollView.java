/*
 * A horizontal scroll strip that shows a shade image at each edge where more content lies beyond
 * the screen. setParam supplies the content view, the screen width and the two shades; the
 * activity and column arguments are not stored. After that, every layout pass and every scroll
 * change recomputes which shades are visible.
 */
package com.dalritor.firm.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/** 可横向滚动的栏目条：左右还能滚时显示对应一侧的阴影 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private int screenWidth;
	private View content;
	private ImageView leftShade;
	private ImageView rightShade;

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param content 放栏目的布局
	 * @param leftShade 左侧阴影
	 * @param rightShade 右侧阴影
	 * @param column 整个栏目条（未用）
	 */
	public void setParam(Activity activity, int screenWidth, View content,
			ImageView leftShade, ImageView rightShade, View column) {
		this.screenWidth = screenWidth;
		this.content = content;
		this.leftShade = leftShade;
		this.rightShade = rightShade;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Checking on layout sets the shades once the content width is known, before any scrolling
		// has happened.
		updateShade(getScrollX());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateShade(l);
	}

	/** 内容不超过一屏时都隐藏；最左只显示右阴影，最右只显示左阴影 */
	private void updateShade(int scrollX) {
		// Before setParam is called, the shades are not touched.
		if (content == null) {
			return;
		}
		int contentWidth = content.getWidth();
		// The comparison uses the supplied screenWidth, not this view's own width.
		if (contentWidth <= screenWidth) {
			leftShade.setVisibility(View.GONE);
			rightShade.setVisibility(View.GONE);
			return;
		}
		leftShade.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
		// Example: with content 1000px wide and a 720px screen, scrollX 0 shows only the right
		// shade, and scrollX 280 shows only the left one, since 280 + 720 = 1000.
		rightShade.setVisibility(scrollX + screenWidth < contentWidth ? View.VISIBLE : View.GONE);
	}
}
