/*
 * Image view that zooms with a pinch or a double tap and pans once zoomed. The transform on screen
 * is baseMatrix, which fits and centres the image and is rebuilt on a new drawable or size,
 * followed by suppMatrix, which holds the user's zoom and pan. Gestures change only suppMatrix.
 * applyMatrix then clamps its translation, centring an image smaller than the view and leaving no
 * gap when larger, and hands the product to ImageView. Zoom is suppMatrix's x scale, kept between
 * 1 and 3.
 */
package com.dalritor.firm.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指或双击缩放，放大后可拖动；未放大时横向滑动交给外层 ViewPager
 */
public class PhotoView extends ImageView {
	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;

	/** 居中适配的基础矩阵 */
	private final Matrix baseMatrix = new Matrix();
	/** 用户缩放和拖动 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * drawMatrix is reused to hold base times supp, so no matrix is allocated per gesture step.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * displayRect holds the image's on-screen bounds from the last applyMatrix, which onScroll
	 * reads for its edge test.
	 */
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public PhotoView(Context context) {
		super(context);
		// The call goes to super directly because this class's own setScaleType ignores every
		// call.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				// The factor is clamped so the new scale stays within 1 to 3. At scale 2.5, a
				// pinch factor of 1.5 is cut to 3/2.5 = 1.2, which ends exactly at 3.
				float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Below 2, with a 0.01 tolerance for float error, a double tap zooms to 2;
				// otherwise it returns to 1. So from 1.5 the view goes to 2, and from 2.5 back to
				// 1.
				float target = scale < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
				suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
				applyMatrix();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// At base scale the drag is not handled, so the image stays put and the ViewPager
				// can page.
				if (getScale() <= MIN_SCALE) {
					return false;
				}
				suppMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				// 拖到左右边缘时把事件还给 ViewPager 翻页
				if ((distanceX < 0 && displayRect.left >= 0) || (distanceX > 0 && displayRect.right <= contentWidth())) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				return true;
			}
		});
	}

	/** 显示方式固定为居中适配，缩放由矩阵完成 */
	@Override
	public void setScaleType(ScaleType scaleType) {
	}

	/** 图片可能在加入页面后才到达，每次换图都重新适配 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBaseMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateBaseMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 放大或双指时不让 ViewPager 抢走事件
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1) {
			// On a down event the parent is blocked only when zoomed. With two or more pointers it
			// is always blocked, so a pinch is not taken for a page swipe.
			getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
		}
		scaleDetector.onTouchEvent(event);
		// The gesture detector is skipped during a pinch so the moving fingers are not also read
		// as a scroll or a double tap.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Returning true consumes every event, so the detectors receive the whole gesture from
		// down to up.
		return true;
	}

	private float getScale() {
		suppMatrix.getValues(values);
		// suppMatrix is only scaled and translated, so its x scale is the user zoom, and 1 means
		// the fitted size.
		return values[Matrix.MSCALE_X];
	}

	private int contentWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

	private int contentHeight() {
		return getHeight() - getPaddingTop() - getPaddingBottom();
	}

	private void updateBaseMatrix() {
		Drawable drawable = getDrawable();
		suppMatrix.reset();
		baseMatrix.reset();
		// Missing intrinsic sizes, such as a drawable without bounds or a view not yet laid out,
		// leave baseMatrix as the identity.
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
				&& contentWidth() > 0 && contentHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, contentWidth(), contentHeight()), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/** 限制平移：比视图小时居中，比视图大时不露边，然后显示 */
	private void applyMatrix() {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(suppMatrix);
			displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(displayRect);
			// The offsets are worked out inside the content box, which excludes padding.
			float dx = offset(displayRect.left, displayRect.right, contentWidth());
			float dy = offset(displayRect.top, displayRect.bottom, contentHeight());
			suppMatrix.postTranslate(dx, dy);
			displayRect.offset(dx, dy);
		}
		// The draw matrix is rebuilt after the correction. With no drawable it is just base times
		// supp.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	private static float offset(float start, float end, int size) {
		// Take content width 1000. An image spanning 100 to 700 is centred by +100. One spanning
		// 200 to 1700 is shifted by -200. One spanning -800 to 700 is shifted by +300 to close the
		// right gap.
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
