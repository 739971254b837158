/*
 * Title-less dialog with two time pickers, one for a start time and one for an end time. The
 * pickers are found once in the constructor. updateTimeStart and updateTimeEnd preset them before
 * showing. The positive button hands both hour and minute pairs to the listener and then closes
 * the dialog.
 */
package com.dalritor.firm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TimePicker;

import com.dalritor.firm.R;

/** 选择开始和结束时间的对话框，点确定时回调两个时间 */
public class MyTimePickerDialog extends Dialog {
	private TimePicker timePickerStart;
	private TimePicker timePickerEnd;

	public interface OnTimeSetListener {
		void onTimeSet(TimePicker viewStart, int hourOfDayStart, int minuteStart,
				TimePicker viewEnd, int hourOfDayEnd, int minuteEnd);
	}

	public MyTimePickerDialog(Context context, final OnTimeSetListener listener, boolean is24HourView) {
		super(context);
		// Window features must be requested before setContentView, otherwise Android throws when
		// the content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_startend_timepicker);
		timePickerStart = (TimePicker) findViewById(R.id.timePickerStart);
		timePickerEnd = (TimePicker) findViewById(R.id.timePickerEnd);
		timePickerStart.setIs24HourView(is24HourView);
		timePickerEnd.setIs24HourView(is24HourView);
		findViewById(R.id.button_positive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two times are passed as picked, with no ordering checked between them. The
				// dialog closes on confirm even when no listener was given.
				if (listener != null) {
					listener.onTimeSet(timePickerStart, timePickerStart.getCurrentHour(),
							timePickerStart.getCurrentMinute(), timePickerEnd,
							timePickerEnd.getCurrentHour(), timePickerEnd.getCurrentMinute());
				}
				dismiss();
			}
		});
	}

	public void updateTimeStart(int hourOfDay, int minute) {
		timePickerStart.setCurrentHour(hourOfDay);
		timePickerStart.setCurrentMinute(minute);
	}

	public void updateTimeEnd(int hourOfDay, int minute) {
		timePickerEnd.setCurrentHour(hourOfDay);
		timePickerEnd.setCurrentMinute(minute);
	}
}
