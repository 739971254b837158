/*
 * A centered waiting dialog that cannot be cancelled, built from dialog_progress with a
 * replaceable message text. build only creates it, show creates and displays it, and dimiss closes
 * it.
 */
package com.dalritor.firm.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalritor.firm.R;

/** 请求或上传期间居中显示的等待框 */
public class DialogWaiting extends Dialog {
	private TextView content;

	public DialogWaiting(Context context) {
		super(context, R.style.Loading_Dialog_style);
		setContentView(R.layout.dialog_progress);
		// Back presses and outside touches do not close it, so the code that opened it must
		// dismiss it.
		setCancelable(false);
		content = (TextView) findViewById(R.id.progress_dialog_content);
	}

	/** 创建但不显示 */
	public static DialogWaiting build(Context context) {
		return new DialogWaiting(context);
	}

	/** 创建并显示 */
	public static DialogWaiting show(Context context) {
		DialogWaiting waiting = build(context);
		waiting.show();
		return waiting;
	}

	public void setMessage(String message) {
		content.setText(message);
	}

	public void dimiss() {
		dismiss();
	}
}
