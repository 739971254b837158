/*
 * Horizontal row of equal-width tabs, each an inflated item with an icon and a title, with a
 * coloured line under the current tab. setData builds the tabs and sets the line's colour and
 * height. setTabsDisplay marks one tab current, colouring its title and the line. dispatchDraw
 * paints the line under that child after the tabs. A click only reports its index to the listener;
 * the tab becomes current only when setTabsDisplay is called.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.firm.R;

/** ViewPager上方的一排等宽选项卡（图标+标题），当前项文字变色并在下方画一条同色线 */
public class TopIndicator extends LinearLayout {
	private static final int NORMAL_TEXT_COLOR = 0xff666666;

	private OnTopIndicatorListener listener;
	private Paint linePaint = new Paint();
	private int lineHeight;
	private int current;

	public interface OnTopIndicatorListener {
		void onIndicatorSelected(int index);
	}

	public TopIndicator(Context context) {
		this(context, null);
	}

	public TopIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setOnTopIndicatorListener(OnTopIndicatorListener listener) {
		this.listener = listener;
	}

	/**
	 * @param iconResIds 每项标题前的图标
	 * @param colorResId 下划线颜色
	 * @param lineHeightDp 下划线高度(dp)
	 */
	public void setData(Context ctx, int[] iconResIds, String[] titles, int colorResId, int lineHeightDp) {
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// The titles array sets the tab count. iconResIds needs at least as many entries, or the
		// icon lookup throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < titles.length; i++) {
			View item = inflater.inflate(R.layout.top_indicator_item, this, false);
			TextView name = (TextView) item.findViewById(R.id.item_name);
			name.setText(titles[i]);
			name.setCompoundDrawablesWithIntrinsicBounds(iconResIds[i], 0, 0, 0);
			// The final copy of the loop index lets each click listener report its own tab.
			final int index = i;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onIndicatorSelected(index);
					}
				}
			});
			// Zero width with weight 1 splits the row's width equally among the tabs.
			addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		linePaint.setColor(ctx.getResources().getColor(colorResId));
		// Dp is converted to pixels and truncated: 2 dp at density 3 gives 6 px.
		lineHeight = (int) (lineHeightDp * ctx.getResources().getDisplayMetrics().density);
		invalidate();
	}

	/** 把第index项设为当前项，用color着色 */
	public void setTabsDisplay(Context ctx, int colorResId, int index) {
		int color = ctx.getResources().getColor(colorResId);
		for (int i = 0; i < getChildCount(); i++) {
			View item = getChildAt(i);
			TextView name = (TextView) item.findViewById(R.id.item_name);
			// Every tab except the current one falls back to the fixed grey.
			name.setTextColor(i == index ? color : NORMAL_TEXT_COLOR);
			item.setSelected(i == index);
		}
		// The line takes the current tab's colour, replacing the colour given to setData.
		linePaint.setColor(color);
		current = index;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// current starts at 0. getChildAt returns null for an index with no child, for example
		// before setData, and then no line is drawn.
		View item = getChildAt(current);
		if (item != null) {
			// The line spans the current tab's left and right edges and fills the bottom
			// lineHeight pixels of the row.
			canvas.drawRect(item.getLeft(), getHeight() - lineHeight, item.getRight(), getHeight(), linePaint);
		}
	}
}
