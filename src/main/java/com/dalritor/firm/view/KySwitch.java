/*
 * Draws a two-state switch as a rounded track with a round thumb and flips it on each click. The
 * state lives only in value. setValue and performClick both redraw, but only a click reports to
 * the listener, so a value set from code is not echoed back. The preferred size is 50 by 30 dp
 * unless the parent's measure spec overrides it.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 开关：圆角底色加圆形滑块，点击切换并通知监听 */
public class KySwitch extends View {
	public static final int OFF = 0;
	public static final int ON = 1;

	private int onBgColor = 0xff4cd964;
	private int offBgColor = 0xffdddddd;
	private int thumbColor = 0xffffffff;

	private int value = OFF;
	private OnSwitchChangedListener listener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();

	public interface OnSwitchChangedListener {
		void onSwitchChanged(View view, int value);
	}

	public KySwitch(Context context) {
		this(context, null);
	}

	public KySwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
		this.listener = listener;
	}

	public void setValue(int value) {
		this.value = value;
		invalidate();
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean performClick() {
		// Any value other than ON counts as off here and in onDraw, so clicking such a value
		// yields ON. The value is updated before the listener runs, so the listener sees the new
		// state.
		setValue(value == ON ? OFF : ON);
		if (listener != null) {
			listener.onSwitchChanged(this, value);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// resolveSize uses the wanted size unless the spec forbids it. At density 2 the switch
		// asks for 100 by 60 px. An EXACTLY spec replaces this and an AT_MOST spec caps it.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Half the height rounds the track ends into semicircles. It is also the thumb's centre y
		// and the thumb centre's distance from either end.
		float radius = height / 2f;
		// 底色
		paint.setColor(value == ON ? onBgColor : offBgColor);
		rect.set(0, 0, width, height);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// 滑块：开在右，关在左
		float margin = 2 * getResources().getDisplayMetrics().density;
		// At height 60 px and density 2, radius is 30, margin 4 and thumb radius 26, leaving a 4
		// px ring of track colour.
		float thumbRadius = radius - margin;
		float cx = value == ON ? width - radius : radius;
		paint.setColor(thumbColor);
		canvas.drawCircle(cx, radius, thumbRadius, paint);
	}
}
