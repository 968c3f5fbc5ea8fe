/*
 * Dialog page for choosing an hour and minute: the picker starts from the given time, optional
 * preset buttons replace the value with a new DateTime plus 0, 15 or 60 minutes, and OK writes the
 * picked hour and minute into time before passing it and the departure flag to the ResultListener
 * and going back. Cancel only goes back.
 */
package app.ui.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.data.DateTime;
import app.push3.ResultListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.Calendar;

public class TimePickerDialog extends PageFragment {
	
	public TimePicker timePicker;
	
	public ResultListener callback;
	/**
	 * Working value, built with new DateTime(time) from the passed time and replaced by each
	 * preset button.
	 */
	public DateTime time;
	public boolean departure;
	
	public TimePickerDialog(PageFragment parentFragment,
			ResultListener callback, DateTime time,
			boolean isDeparture) {
		setBackActionToChild(parentFragment);
		this.callback = callback;
		this.time = new DateTime(time);
		this.departure = isDeparture;
	}
	private void onCancelClick(DialogInterface dialog, int which){
		handleBack();
	}
	private void onNowClick(View v) {
		time = new DateTime();
		updateTimePicker();
	}

	private void onPlus15Click(View v) {
		time = new DateTime();
		// 15 * 60000 = 900000 ms, fifteen minutes after the new DateTime.
		time.setMillis(time.getMillis() + 15 * 60000);
		updateTimePicker();		
	}

	private void onPlus60Click(View v) {
		time = new DateTime();
		// 60 * 60000 = 3600000 ms, one hour.
		time.setMillis(time.getMillis() + 60 * 60000);
		updateTimePicker();
	}
	
	public final void updateTimePicker(){		
		timePicker.setMinute(time.getField(Calendar.MINUTE));
		timePicker.setHour(time.getField(Calendar.HOUR_OF_DAY));
	}
	
	@Override
	public Dialog createDialogInternal(Bundle savedInstanceState) {
		return new AlertDialog.Builder(requireActivity())
		.setView(createPickerView(requireActivity()))
		.setPositiveButton(R.string.haf_ok, this::onConfirmClick)
		.setNegativeButton(R.string.haf_cancel, this::onCancelClick
				).create();
	}
	
	private void onConfirmClick(DialogInterface dialog, int which){
		// Clearing focus first ends any edit in progress on the picker before its values are read.
		timePicker.clearFocus();

		// Only hour and minute change; for example a time at 08:30 with the picker on 14:05
		// becomes 14:05 on the same date.
		time.setField(Calendar.HOUR_OF_DAY,
				timePicker.getHour());
		time.setField(Calendar.MINUTE,
				timePicker.getMinute());
		callback.onResult(time, departure);
		handleBack();
	}
	
	public final ViewGroup createPickerView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup v = (ViewGroup)inflater.inflate(R.layout.haf_timepicker_dialog, null);

		timePicker = v.findViewById(R.id.picker_time);		
		timePicker.setIs24HourView(AppConfig.instance.isTwentyFourHourTime());
		
		updateTimePicker();
		
		// Presets are hidden unless PUSH_INTERVAL_SHOW_TIME_PRESETS is set, and their buttons get
		// listeners only when shown.
		boolean showPresets = AppConfig.instance.properties.getBoolean("PUSH_INTERVAL_SHOW_TIME_PRESETS", false);
		ViewUtilsKt.setVisibleOrGoneCompat(v.findViewById(R.id.picker_time_presets), showPresets); 
		if (showPresets) {
			v.findViewById(R.id.button_datetime_forward_1).setOnClickListener(this::onNowClick);
			v.findViewById(R.id.button_datetime_forward_2).setOnClickListener(this::onPlus15Click);
			v.findViewById(R.id.button_datetime_forward_3).setOnClickListener(this::onPlus60Click);
		}
		
		return v;
	}

}
