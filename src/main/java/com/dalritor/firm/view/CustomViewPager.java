/*
 * A ViewPager that ignores touch input: both touch methods return false, so gestures never change
 * pages. The single-argument setCurrentItem is routed to the overload that switches without
 * animation.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 不能手势滑动的ViewPager，只由代码切页，且切页不带动画 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public void setCurrentItem(int item) {
		// Callers of the two-argument setCurrentItem bypass this override and can still animate.
		super.setCurrentItem(item, false);
	}
}
