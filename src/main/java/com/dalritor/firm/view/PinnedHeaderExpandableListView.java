/*
 * Expandable list that keeps the header of the topmost visible group painted over the top of the
 * list. Each scroll callback finds that group and rebuilds its view from the adapter, reusing the
 * previous header view. It measures the view to the list width and works out how far the next
 * group's header pushes it up. dispatchDraw then paints it over the rows. The finger's down
 * position is recorded so that a tap inside the pinned header toggles that group instead of
 * clicking the row beneath.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 组头固定在顶部的ExpandableListView：滚动时，最上面可见的组用适配器的getGroupView
 * 画在列表顶端，下一组的组头到达时把它顶上去。点固定的组头等同点该组。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	private View headerView;
	/** 固定显示的组，-1表示不显示 */
	private int headerGroup = -1;
	private int headerTop;
	private float downY;

	public PinnedHeaderExpandableListView(Context context) {
		this(context, null);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list listens to its own scroll. Another setOnScrollListener call would replace this
		// listener and stop header updates.
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		updateHeader();
	}

	private void updateHeader() {
		ExpandableListAdapter adapter = getExpandableListAdapter();
		int first = getFirstVisiblePosition();
		// With no adapter or no rows the packed position is null. Otherwise it gives the group and
		// child at the first visible flat position.
		long packed = adapter == null || getChildCount() == 0 ? PACKED_POSITION_VALUE_NULL
				: getExpandableListPosition(first);
		// 没有数据或最上面是脚部视图时不显示
		if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
			headerGroup = -1;
			invalidate();
			return;
		}
		headerGroup = getPackedPositionGroup(packed);
		// Passing the old headerView as the convert view lets the adapter reuse it instead of
		// inflating a new one on every scroll.
		headerView = adapter.getGroupView(headerGroup, isGroupExpanded(headerGroup), headerView, this);
		// Exact list width and unspecified height make the header take its natural height. It is
		// never added as a child, so it must be measured and laid out here by hand.
		headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = headerView.getMeasuredHeight();
		headerView.layout(0, 0, getWidth(), height);

		// 下一组的组头到达时把固定组头顶上去
		headerTop = 0;
		if (headerGroup + 1 < adapter.getGroupCount()) {
			// The next group's flat position minus the first visible position gives its child
			// index. When that group is off screen, getChildAt returns null and the header stays
			// at 0.
			int next = getFlatListPosition(getPackedPositionForGroup(headerGroup + 1));
			View nextView = getChildAt(next - first);
			if (nextView != null && nextView.getTop() < height) {
				// With a 40 px header and the next group's row top at 25, headerTop is -15. The
				// pinned header is then drawn 15 px above the top and meets the incoming header.
				headerTop = nextView.getTop() - height;
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The pinned header is drawn after the children so it covers the rows scrolled under it.
		super.dispatchDraw(canvas);
		if (headerGroup >= 0) {
			canvas.save();
			canvas.translate(0, headerTop);
			headerView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The down y is stored because performItemClick gets no touch position.
			downY = ev.getY();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean performItemClick(View v, int position, long id) {
		// 点在固定组头上：展开或收起该组，而不是点到组头下面的行
		if (headerGroup >= 0 && downY < headerTop + headerView.getHeight()) {
			int group = headerGroup;
			if (isGroupExpanded(group)) {
				collapseGroup(group);
				// Selecting the group after collapsing moves the list to that group's own row.
				setSelectedGroup(group);
			} else {
				expandGroup(group);
			}
			return true;
		}
		return super.performItemClick(v, position, id);
	}
}
