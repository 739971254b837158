/*
 * A multi-line input box that works inside a ScrollView. On touch down, if its text can scroll in
 * either direction, it asks the parent ScrollView not to intercept the gesture; on up or cancel it
 * releases that request. setParent_scrollview must be called before touches arrive, because both
 * branches use the field.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ScrollView;

/** 放在ScrollView里的多行输入框：文字能滚动时，触摸期间不让外层ScrollView拦截 */
public class EditTextInScrollview extends EditText {
	private ScrollView parent_scrollview;

	public EditTextInScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParent_scrollview(ScrollView parent_scrollview) {
		this.parent_scrollview = parent_scrollview;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (canScrollVertically(-1) || canScrollVertically(1)) {
				parent_scrollview.requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The request is released on every up or cancel, even if it was never made, so the
			// outer ScrollView always scrolls normally again.
			parent_scrollview.requestDisallowInterceptTouchEvent(false);
			break;
		}
		return super.onTouchEvent(event);
	}
}
