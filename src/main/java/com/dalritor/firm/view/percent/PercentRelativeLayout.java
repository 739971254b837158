/*
 * RelativeLayout whose XML children get params that carry parsed percentages. Before every
 * measure, the helper rewrites each child's width and height from those percentages.
 */
package com.dalritor.firm.view.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 子 View 宽高可按百分比设置的 RelativeLayout */
public class PercentRelativeLayout extends RelativeLayout {
	private final PercentLayoutHelper helper = new PercentLayoutHelper(this);

	public PercentRelativeLayout(Context context) {
		super(context);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Each child inflated inside this layout gets these params, which read layout_widthPercent
		// and layout_heightPercent from the same attributes.
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 每次测量都按当前百分比改写，代码里改过的百分比也能生效
		helper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
		// The helper must run before super.onMeasure so that RelativeLayout measures with the
		// rewritten sizes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public static class LayoutParams extends RelativeLayout.LayoutParams implements PercentLayoutHelper.PercentLayoutParams {
		private PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			percentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
		}

		/**
		 * Params built in code carry no percentages. getPercentLayoutInfo then supplies empty
		 * info, which changes nothing.
		 */
		public LayoutParams(int width, int height) {
			super(width, height);
		}

		@Override
		public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
			// Created on first request so the helper never gets null. Its fields can be set later
			// and apply at the next measure.
			if (percentLayoutInfo == null) {
				percentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();
			}
			return percentLayoutInfo;
		}
	}
}
