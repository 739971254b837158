package com.dalritor.firm.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a money amount valid while it is typed: a leading "." becomes "0." and at most 2
 * decimals are kept. The listener gets the text, or "" when it is not a number.
 */
public class InputTextWatcher implements TextWatcher {

	public interface OnTextContentChanged {
		void OnTextChanged(String newStr);
	}

	private EditText mEditText;
	private OnTextContentChanged mListener;

	public InputTextWatcher(EditText editText, OnTextContentChanged listener) {
		mEditText = editText;
		mListener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		String fixed = str.startsWith(".") ? "0" + str : str;
		int dot = fixed.indexOf('.');
		if (dot != -1 && fixed.length() > dot + 3)
			fixed = fixed.substring(0, dot + 3);
		if (!fixed.equals(str)) {
			// setText calls this watcher again with the fixed text, which then reaches the listener
			mEditText.setText(fixed);
			mEditText.setSelection(fixed.length());
			return;
		}
		if (mListener != null)
			mListener.OnTextChanged(str.matches("\\d+\\.?\\d*") ? str : "");
	}
}
