/*
 * Draws one dot per ViewPager page, plus a filled dot that slides between them as the pager
 * scrolls. setViewPager makes this view the pager's page change listener, which replaces any
 * listener set on the pager directly. Code that needs those events should register through
 * setOnPageChangeListener; each callback reaches it after the indicator has updated. The dot count
 * is read from the pager's adapter on every measure and draw, and is 0 until a pager with an
 * adapter is set.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** 跟随ViewPager的圆点指示器：每页一个圆点，当前页的圆点实心高亮 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private float pageOffset;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4dp in pixels, and all spacing is derived from it.
		radius = 4 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0x88ffffff);
		fillPaint.setColor(0xffffffff);
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		// Requesting a new layout matters because the page count can change the measured width.
		requestLayout();
		invalidate();
	}

	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		invalidate();
	}

	public void setPageColor(int pageColor) {
		pagePaint.setColor(pageColor);
		invalidate();
	}

	/** 翻页事件转给这个监听 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private int getCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// 圆点直径2r，间距r
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(count - 1, 0) * radius) + 1;
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		// Adjacent dot centers sit one diameter plus one gap apart: 2r + r = 3r. left is the
		// center of the first dot.
		float step = 3 * radius;
		float dotsWidth = count * 2 * radius + (count - 1) * radius;
		// 水平居中
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2f + radius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, radius, pagePaint);
		}
		// 实心点随滑动偏移
		canvas.drawCircle(left + (currentPage + pageOffset) * step, cy, radius, fillPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The selection can arrive while a swipe is still moving. In that case the position is
		// left to onPageScrolled, so the filled dot does not jump.
		if (pageOffset == 0) {
			currentPage = position;
			invalidate();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
