/*
 * Dialog page for choosing a date and a departure or arrival flag. It shows the given date in a
 * calendar-style DatePicker, with optional bounds counted in days from today, and keeps departure
 * in step with the radio buttons. OK writes year, month and day from the picker into date; both
 * buttons then call handleBack. On dismiss the result listener receives date and departure. After
 * cancel, the date keeps its start value, but the flag still reflects any radio clicks.
 */
package app.ui.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.NavigationController;
import app.data.DateTime;
import app.push3.ResultListener;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import java.util.Calendar;

public class DatePickerDialogFragment extends PageFragment implements View.OnClickListener {
    public ResultListener callback;
    public DateTime date;
    public boolean departure;
    public RadioButton departureButton;
    public DatePicker datePicker;
    public PageFragment parent;
    public RadioButton arrivalButton;
    /**
     * Days from today for the earliest selectable date; -1 means no lower bound. The constructor
     * leaves it at -1, so any bound must be set before the dialog is created.
     */
    public int minDaysOffset = -1;
    /**
     * Days from today for the latest selectable date; -1 means no upper bound.
     */
    public int maxDaysOffset = -1;

    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        Webbug.trackEvent("datepicker-changed", new Webbug.KeyValue("type", "cancelled"));
        handleBack();
    }

    private void onAcceptClicked(DialogInterface dialogInterface, int i) {
        Webbug.trackEvent("datepicker-changed", new Webbug.KeyValue("type", "accepted"));
        // Clearing focus makes the picker commit a value still being typed before year, month and
        // day are read.
        this.datePicker.clearFocus();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, the same fields
        // createDialogInternal reads into the picker.
        this.date.setField(1, this.datePicker.getYear()).setField(2, this.datePicker.getMonth()).setField(5, this.datePicker.getDayOfMonth());
        handleBack();
    }

    public DatePickerDialogFragment(PageFragment parentScreen, ResultListener resultListener, DateTime dateTime, boolean departure) {
        this.parent = parentScreen;
        this.callback = resultListener;
        this.date = new DateTime(dateTime);
        this.departure = departure;
    }

    @Override
    public Dialog createDialogInternal(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(requireActivity()).inflate(R.layout.haf_datepicker_dialog, null);
        this.datePicker = viewGroup.findViewById(R.id.picker_date);
        this.datePicker.setCalendarViewShown(true);
        this.datePicker.setSpinnersShown(false);
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes through
        // without adjustment.
        this.datePicker.updateDate(this.date.getField(Calendar.YEAR), this.date.getField(Calendar.MONTH), this.date.getField(Calendar.DAY_OF_MONTH));
        int minOffset = this.minDaysOffset;
        if (minOffset > -1) {
            // The bound is today's DOS day count plus the offset, converted to millis. Example:
            // offset 0 makes today the earliest date, and offset 2 the day after tomorrow.
            this.datePicker.setMinDate(DateTime.fromDosDays(new DateTime().getDosDays() + minOffset).getMillis());
        }
        int maxOffset = this.maxDaysOffset;
        if (maxOffset > -1) {
            this.datePicker.setMaxDate(DateTime.fromDosDays(new DateTime().getDosDays() + maxOffset).getMillis());
        }
        this.departureButton = viewGroup.findViewById(R.id.radio_departure);
        // Exactly one radio button starts checked, following departure.
        this.departureButton.setChecked(this.departure);
        this.arrivalButton = viewGroup.findViewById(R.id.radio_arrival);
        this.arrivalButton.setChecked(!this.departure);
        this.departureButton.setOnClickListener(this);
        this.arrivalButton.setOnClickListener(this);
        return builder.setView(viewGroup)
                .setPositiveButton(R.string.haf_ok, (dialogInterface, which) -> onAcceptClicked(dialogInterface, which))
                .setNegativeButton(R.string.haf_cancel, (dialogInterface, which) -> onCancelClicked(dialogInterface, which))
                .create();
    }

    @Override
    public boolean handleBack() {
        // If the parent is shown as a dialog, this dialog is removed. Otherwise navigation returns to the parent.
        if (this.parent.getShowsDialog()) {
            getNavigator().remove(this);
        } else {
            NavigationController navigator = getNavigator();
            PageFragment pageFragment = this.parent;
            navigator.navigate(pageFragment, pageFragment, 9);
        }
        // Returns true in both branches, so back is always consumed by this page.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Both radios share this listener; after either click the flag is read from the departure
        // button's state alone.
        if (view == this.departureButton || view == this.arrivalButton) {
            this.departure = this.departureButton.isChecked();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // This runs on any dismissal, not only after OK, so the listener must cope with a date
        // that was never accepted.
        this.callback.onResult(this.date, this.departure);
    }
}
