/*
 * A small red, rounded, bold label that places itself over the top-right corner of another view.
 * The constructor styles the label, hides it, and then rearranges the target's parent. A new
 * FrameLayout takes the target's place and holds both the target and the badge. Callers set the
 * text and make the badge visible afterwards.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** 贴在目标View右上角的数字提示，创建后默认隐藏 */
public class BadgeView extends TextView {

	public BadgeView(Context context, View target) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		// 红底白字的小圆角标
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		// Horizontal padding of 5dp and a corner radius of 8dp are converted with the display
		// density.
		int padding = (int) (5 * density);
		setPadding(padding, 0, padding, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(8 * density);
		setBackgroundDrawable(background);
		setVisibility(View.GONE);
		applyTo(target);
	}

	/** 用一个FrameLayout替换目标的位置，目标和角标都放进去 */
	private void applyTo(View target) {
		// The target must already be attached to a ViewGroup parent.
		ViewGroup parent = (ViewGroup) target.getParent();
		// Keeping the index and LayoutParams puts the container exactly where the target was,
		// under the same layout rules.
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeView(target);

		FrameLayout container = new FrameLayout(getContext());
		parent.addView(container, index, params);
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The badge is added after the target, so it is drawn on top in the top-right corner.
		container.addView(this, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
	}
}
