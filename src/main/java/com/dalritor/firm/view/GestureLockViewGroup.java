/*
 * Draws a square grid of count×count dots and records the order in which a finger passes over
 * them. onTouchEvent drives a three-state mode. Down clears the previous pattern, each move adds
 * newly touched dots, and up or cancel freezes the pattern, gives the listener a copy and compares
 * it with the answer. onDraw reads the same choose list and mode to draw lines and dot colors. All
 * geometry comes from the current width.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：count×count个点，手指划过的点按顺序连线。
 * 点的id为0..count*count-1（从左到右、从上到下），抬手时回调所选id。
 */
public class GestureLockViewGroup extends RelativeLayout {
	private static final int MODE_NO_FINGER = 0;
	private static final int MODE_FINGER_ON = 1;
	private static final int MODE_FINGER_UP = 2;

	/**
	 * The middle and finger-on colors currently hold the same value.
	 */
	private int colorFingerMiddle = 0xff378fc9;
	private int colorFingerOn = 0xff378fc9;
	private int colorFingerUp = 0xffff0000;
	private int colorNoFingerInnerCircle = 0xff939090;
	private int colorNoFingerOuterCircle = 0xffe0dbdb;
	/** 每边点数 */
	private int count = 3;
	/** 本控件自己的可尝试次数，只用于onUnmatchedExceedBoundary，不拦截输入 */
	private int tryTimes = 4;

	private int mode = MODE_NO_FINGER;
	private List<Integer> choose = new ArrayList<Integer>();
	/**
	 * Stays null until setAnswer is called, and checkAnswer returns false while it is null.
	 */
	private List<Integer> answer;
	private float fingerX;
	private float fingerY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnGestureLockViewListener listener;

	public interface OnGestureLockViewListener {
		/** 手指进入一个新的点 */
		void onBlockSelected(int cId);

		/** 抬手，按顺序给出所选的点 */
		void onGestureComplete(List<Integer> chooseIds);

		/** 不匹配的次数超过tryTimes */
		void onUnmatchedExceedBoundary();
	}

	public GestureLockViewGroup(Context context) {
		this(context, null);
	}

	public GestureLockViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
		this.listener = listener;
	}

	public void setAnswer(List<Integer> answer) {
		// Copying the list means later changes to the caller's list do not change the answer.
		this.answer = new ArrayList<Integer>(answer);
	}

	/** 最近一次绘制是否与答案一致（同样的点、同样的顺序） */
	public boolean checkAnswer() {
		// List.equals compares elements in order, so [0, 1, 2] does not match [2, 1, 0].
		return answer != null && answer.equals(choose);
	}

	/** 清除绘制 */
	public void reset() {
		choose.clear();
		mode = MODE_NO_FINGER;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The view is square: it uses the smaller side, or the width alone when the height is
		// unspecified, as inside a ScrollView.
		int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
				: Math.min(width, height);
		setMeasuredDimension(side, side);
	}

	private float cellSize() {
		// Example: width 300 and count 3 give a cell size of 100. Id 5 is column 5 % 3 = 2 and row
		// 5 / 3 = 1, so its center is (250, 150), and the outer radius is 30.
		return (float) getWidth() / count;
	}

	private float centerX(int id) {
		return cellSize() * (id % count + 0.5f);
	}

	private float centerY(int id) {
		return cellSize() * (id / count + 0.5f);
	}

	private float outerRadius() {
		return cellSize() * 0.3f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// reset clears the previous pattern and sets the mode to no-finger, and the next line
			// moves it straight to finger-on.
			reset();
			mode = MODE_FINGER_ON;
			selectAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			selectAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = MODE_FINGER_UP;
			// 没选中任何点的轻触不算一次绘制
			if (!choose.isEmpty() && listener != null) {
				listener.onGestureComplete(new ArrayList<Integer>(choose));
				// Short-circuit evaluation means a matching gesture never decrements the counter.
				if (!checkAnswer() && --tryTimes == 0) {
					listener.onUnmatchedExceedBoundary();
				}
			}
			break;
		}
		invalidate();
		return true;
	}

	/** 手指落在某个点的圆内且未选过时选中它 */
	private void selectAt(float x, float y) {
		float radius = outerRadius();
		// Only dots under the finger at an event are added, so a fast move can skip a dot lying
		// between two selected ones.
		for (int id = 0; id < count * count; id++) {
			float dx = x - centerX(id);
			float dy = y - centerY(id);
			// Comparing squared distances avoids a square root.
			if (dx * dx + dy * dy <= radius * radius && !choose.contains(id)) {
				choose.add(id);
				if (listener != null) {
					listener.onBlockSelected(id);
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float outer = outerRadius();
		float inner = outer / 3;
		// After the finger lifts, the up color is used whether or not the pattern matched.
		int fingerColor = mode == MODE_FINGER_UP ? colorFingerUp : colorFingerOn;

		// 连线
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(outer * 0.15f);
		paint.setColor(fingerColor);
		// Alpha is set after setColor, because setColor also replaces the alpha.
		paint.setAlpha(80);
		for (int i = 1; i < choose.size(); i++) {
			int from = choose.get(i - 1);
			int to = choose.get(i);
			canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
		}
		// The trailing line to the finger is drawn only while the finger is down.
		if (mode == MODE_FINGER_ON && !choose.isEmpty()) {
			int last = choose.get(choose.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
		}

		// 各个点
		for (int id = 0; id < count * count; id++) {
			float cx = centerX(id);
			float cy = centerY(id);
			// After reset the mode is no-finger, so every dot is drawn in the idle colors.
			if (choose.contains(id) && mode != MODE_NO_FINGER) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(outer * 0.06f);
				paint.setColor(fingerColor);
				canvas.drawCircle(cx, cy, outer, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(mode == MODE_FINGER_UP ? colorFingerUp : colorFingerMiddle);
				canvas.drawCircle(cx, cy, inner, paint);
			} else {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(colorNoFingerOuterCircle);
				canvas.drawCircle(cx, cy, outer, paint);
				paint.setColor(colorNoFingerInnerCircle);
				canvas.drawCircle(cx, cy, inner, paint);
			}
		}
	}
}
