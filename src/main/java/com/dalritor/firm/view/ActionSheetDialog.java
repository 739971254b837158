/*
 * Shows a dialog anchored to the bottom of the screen, listing caller-supplied rows above a fixed
 * cancel row. Calls must come in order: builder inflates the layout and creates the Dialog, and
 * the two cancel setters need that Dialog to exist. addSheetItem queues rows in a list, and show
 * turns the queued rows into TextViews and displays the dialog. Tapping a row dismisses the dialog
 * and then passes the row's 1-based position to that row's listener.
 */
package com.dalritor.firm.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.firm.R;

/** 从底部弹出的选项列表，末尾是“取消”行 */
public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayoutContent;
	private List<SheetItem> sheetItems = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/** 创建对话框和它的视图 */
	public ActionSheetDialog builder() {
		// Inflated with no parent, because the view becomes the dialog's content view.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_actionsheet, null);
		lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cancel row only dismisses the dialog; no item listener is notified.
				dialog.dismiss();
			}
		});

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		// 贴底、占满宽度，从下往上滑出
		Window window = dialog.getWindow();
		// A transparent window background lets the layout's own background show instead of the
		// default dialog frame.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(android.R.style.Animation_InputMethod);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
		sheetItems.add(new SheetItem(name, color, listener));
		return this;
	}

	public void show() {
		float density = context.getResources().getDisplayMetrics().density;
		// Each call appends the queued rows to lLayoutContent, so calling show twice on one
		// instance adds the rows again.
		for (int i = 0; i < sheetItems.size(); i++) {
			final SheetItem item = sheetItems.get(i);
			// 行号从1开始
			final int which = i + 1;
			TextView textView = new TextView(context);
			textView.setText(item.name);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			textView.setTextColor(Color.parseColor(item.color.color));
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The dialog is dismissed before the listener runs, so the sheet is already
					// closed when the listener acts.
					item.listener.onClick(which);
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density));
			// 行间留1px露出底色作分隔线
			if (i > 0) {
				params.topMargin = 1;
			}
			lLayoutContent.addView(textView, params);
		}
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	/**
	 * Each constant holds a hex color string that show passes to Color.parseColor; Blue is the
	 * only constant.
	 */
	public enum SheetItemColor {
		Blue("#037BFF");

		private final String color;

		SheetItemColor(String color) {
			this.color = color;
		}
	}

	/**
	 * Holds one queued row until show builds its TextView.
	 */
	private static class SheetItem {
		String name;
		SheetItemColor color;
		OnSheetItemClickListener listener;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
			this.name = name;
			this.color = color;
			this.listener = listener;
		}
	}
}
