/*
 * Grid that measures to the full height of all its rows, then draws 1 px dividers between cells
 * once the children are drawn. Divider positions come from each child's bounds and the grid's
 * current column count.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** 格子之间画分隔线的GridView；放在ScrollView里，按全部内容的高度显示 */
public class LineGridView extends GridView {
	private Paint linePaint = new Paint();

	public LineGridView(Context context) {
		this(context, null);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(0xffdddddd);
		linePaint.setStrokeWidth(1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size makes GridView lay out every row instead of stopping at the
		// parent's height. Shifting right by 2 keeps the number inside the size bits of a
		// MeasureSpec.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int count = getChildCount();
		int column = getNumColumns();
		// Nothing is drawn with no children or no positive column count, which also keeps the
		// divisions below from using zero.
		if (count == 0 || column <= 0) {
			return;
		}
		// Take 7 children in 3 columns: lastRow is 2, so only children 0 to 5 get a bottom line.
		// Children 2 and 5 end a row and get no right line.
		int lastRow = (count - 1) / column;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// 不是最后一列画右边线，不是最后一行画下边线
			if ((i + 1) % column != 0) {
				canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
			}
			if (i / column < lastRow) {
				canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
			}
		}
	}
}
