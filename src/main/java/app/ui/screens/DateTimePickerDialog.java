/*
 * Builds an AlertDialog inside a PageFragment that picks a day from a swipeable pager, a time from
 * a TimePicker and departure or arrival from two radio buttons, then reports the choice to a
 * ResultListener. The views exist only after createDialogInternal has run, and every listener
 * reads them, so none may fire earlier. selectedDate is the shared state: it is changed by page
 * swipes, by the nested date dialog and by the forward buttons, and updateViews pushes it back
 * into the pager and the time picker. OK reports the current pager day joined with the picker's
 * hour and minute; Cancel reports nothing.
 */
package app.ui.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.connection.details.DatePagerAdapter;
import app.data.DateTime;
import app.push3.ResultListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import java.util.Calendar;

public class DateTimePickerDialog extends PageFragment {

    /**
     * Handed to the DatePagerAdapter so that tapping a day view opens the full date picker.
     */
    public DateTagClickListener dateClickListener;
    public TimePicker timePicker;
    public RadioButton departureButton;
    public RadioButton arrivalButton;

    /**
     * Read only by updateViews, which shows or hides the matching radio button.
     */
    public boolean departureEnabled = true;
    public boolean arrivalEnabled = true;
    /** Whether the date pager and the time picker are shown (DateTimeController sets them). */
    public boolean showDate = true;
    public boolean showTime = true;
    /**
     * The default -1 makes isNowRequest true, which shows the forward buttons. The value also goes
     * to the pager adapter and, as minDaysOffset, to the nested date dialog.
     */
    public int requestMode = -1;

    /**
     * Passed to the pager adapter and, as maxDaysOffset, to the nested date dialog.
     */
    public int requestOption = -1;
    public ViewPager datePager;
    public DatePagerAdapter pagerAdapter;
    public ResultListener listener;
    public DateTime selectedDate;
    public View earlierButton;
    /**
     * Starts from the constructor argument, is updated on each radio click and is sent with every
     * result.
     */
    public boolean departure;
    public View laterButton;
    public final DepartureCheckListener departureCheckListener;

    /**
     * Only stores state here; the views are built later in createDialogInternal.
     */
    public DateTimePickerDialog(PageFragment parent, ResultListener listener, DateTime date, boolean departure) {
        setBackActionToChild(parent);

        this.listener = listener;
        this.selectedDate = new DateTime(date);
        this.departure = departure;
        this.dateClickListener = new DateTagClickListener();
        this.departureCheckListener = new DepartureCheckListener();
    }

    public final boolean isNowRequest() {
        return requestMode <= 0;
    }

    /**
     * The null checks let this run before the dialog exists, for example from a date result. When
     * the pager is on another day (days are compared by getDosDays), it jumps without animation to
     * selectedDate's page. That fires onPageSelected, which calls this method again; by then the
     * days match, so the recursion stops.
     */
    public final void updateViews() {
        if (timePicker != null) {
            timePicker.setMinute(selectedDate.getField(Calendar.MINUTE));
            timePicker.setHour(selectedDate.getField(Calendar.HOUR_OF_DAY));
        }
        if (datePager != null) {
            if (pagerAdapter.getDate(datePager.getCurrentItem()).getDosDays() != selectedDate.getDosDays()) {
                int newPos = pagerAdapter.getPosition(selectedDate);
                // The selected day lies outside the adapter's range, so the adapter is rebased to
                // start at selectedDate and the position is looked up again.
                if (newPos < 0 || newPos >= pagerAdapter.getCount()) {
                    pagerAdapter.fromDate = new DateTime(selectedDate);
                    pagerAdapter.notifyDataSetChanged();
                    newPos = pagerAdapter.getPosition(selectedDate);
                }
                datePager.setCurrentItem(newPos, false);
            }
        }
        ViewUtilsKt.setVisibleOrGoneCompat(departureButton, departureEnabled);
        ViewUtilsKt.setVisibleOrGoneCompat(arrivalButton, arrivalEnabled);
        ViewUtilsKt.setVisibleOrGoneCompat(datePager, showDate);
        ViewUtilsKt.setVisibleOrGoneCompat(timePicker, showTime);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackEvent("datetimepicker-opened");
    }

    @Override
    public Dialog createDialogInternal(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        Context context = requireActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.haf_combined_datetimepicker_dialog, null);
        timePicker = layout.findViewById(R.id.picker_time);
        timePicker.setIs24HourView(AppConfig.instance.isTwentyFourHourTime());
        departureButton = layout.findViewById(R.id.radio_departure);
        // The two radio buttons start in opposite states, taken from the departure flag.
        departureButton.setChecked(departure);
        arrivalButton = layout.findViewById(R.id.radio_arrival);
        arrivalButton.setChecked(!departure);
        departureButton.setOnClickListener(departureCheckListener);
        arrivalButton.setOnClickListener(departureCheckListener);

        // Each forward button is optional and is shown only for now requests. Its label and its
        // minute offset come from the same index of two resource arrays, so both arrays need at
        // least three aligned entries.
        Button button1 = layout.findViewById(R.id.button_datetime_forward_1);
        if (button1 != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(button1, isNowRequest());
            button1.setText(context.getResources().getStringArray(R.array.haf_names_datetime_forward)[0]);
            button1.setOnClickListener(new ForwardClickListener(context.getResources().getIntArray(R.array.haf_values_datetime_forward)[0]));
        }

        Button button2 = layout.findViewById(R.id.button_datetime_forward_2);
        if (button2 != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(button2, isNowRequest());
            button2.setText(context.getResources().getStringArray(R.array.haf_names_datetime_forward)[1]);
            button2.setOnClickListener(new ForwardClickListener(context.getResources().getIntArray(R.array.haf_values_datetime_forward)[1]));
        }

        Button button3 = layout.findViewById(R.id.button_datetime_forward_3);
        if (button3 != null) {
            ViewUtilsKt.setVisibleOrGoneCompat(button3, isNowRequest());
            button3.setText(context.getResources().getStringArray(R.array.haf_names_datetime_forward)[2]);
            button3.setOnClickListener(new ForwardClickListener(context.getResources().getIntArray(R.array.haf_values_datetime_forward)[2]));
        }

        datePager = layout.findViewById(R.id.pager_date);
        // Keeps selectedDate and the enabled state of the earlier and later buttons in step with
        // swipes.
        datePager.addOnPageChangeListener(new PageSelectedListener());
        pagerAdapter = new DatePagerAdapter(context, selectedDate, new DateTime(), dateClickListener, requestMode, requestOption);
        datePager.setAdapter(pagerAdapter);

        earlierButton = layout.findViewById(R.id.button_earlier);
        earlierButton.setOnClickListener(new PreviousTimeClickListener());
        laterButton = layout.findViewById(R.id.button_later);
        laterButton.setOnClickListener(new NextTimeClickListener());

        updateViews();

        AlertDialog dialog = builder.setView(layout)
                .setPositiveButton(R.string.haf_ok, this::onAccept)
                .setNegativeButton(R.string.haf_cancel, this::onCancelClicked)
                .create();
        updateViews();
        return dialog;

    }

    /**
     * Focus is cleared first so an edit still in progress in the time picker is committed before
     * the hour and minute are read. The date comes from the visible pager page, not from
     * selectedDate.
     */
    private void onAccept(DialogInterface dialog, int which) {
        Webbug.trackEvent("datetimepicker-changed", new Webbug.KeyValue("type", "accepted"));
        timePicker.clearFocus();
        DateTime date = pagerAdapter.getDate(datePager.getCurrentItem());
        date.setField(Calendar.HOUR_OF_DAY, timePicker.getHour()).setField(Calendar.MINUTE, timePicker.getMinute());
        listener.onResult(date, departure);
        handleBack();
    }

    /**
     * Only tracks the event and goes back; the listener is never called.
     */
    private void onCancelClicked(DialogInterface dialog, int id) {
        Webbug.trackEvent("datetimepicker-changed", new Webbug.KeyValue("type", "cancelled"));
        handleBack();
    }

    public class DepartureCheckListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both radio buttons share this listener, so the flag is always read from the
            // departure button's checked state, whichever button was clicked.
            departure = departureButton.isChecked();
        }

    }

    public class NextTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Moves one page later with animation and does nothing on the last page;
            // onPageSelected then updates the state.
            int position = datePager.getCurrentItem();
            if (position < pagerAdapter.getCount() - 1) {
                datePager.setCurrentItem(position + 1, true);
            }
        }

    }

    public class PreviousTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Moves one page earlier and does nothing on page 0.
            int position = datePager.getCurrentItem();
            if (position > 0) {
                datePager.setCurrentItem(position - 1, true);
            }
        }

    }

    public class DateTagClickListener implements View.OnClickListener {

        public DateTagClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Day views carry their DateTime under tag_date. A view without that tag is ignored.
            DateTime date = (DateTime) v.getTag(R.id.tag_date);
            if (date == null) {
                return;
            }
            // The tagged day is combined with the picker's current hour and minute, so the nested
            // dialog opens on the full date and time.
            date = new DateTime(date)
                    .setField(Calendar.HOUR_OF_DAY, timePicker.getHour())
                    .setField(Calendar.MINUTE, timePicker.getMinute());

            // The nested picker is opened as a child of this fragment, and its answer comes back
            // through DateTimeSelectionListener.
            DatePickerDialogFragment dateDialog = new DatePickerDialogFragment(DateTimePickerDialog.this, new DateTimeSelectionListener(), date, true);
            dateDialog.minDaysOffset = requestMode;
            dateDialog.maxDaysOffset = requestOption;
            getNavigator().navigateToChild(dateDialog);
        }
    }

    public class DateTimeSelectionListener implements ResultListener {

        @Override
        public void onResult(DateTime result, boolean isDeparture) {
            // A null result leaves everything unchanged. Otherwise updateViews moves the pager,
            // rebasing it if needed, and resets the picker.
            if (result != null) {
                selectedDate = result;
                updateViews();
            }
        }

    }

    public class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The page's day takes the picker's current time. On page 0 the earlier button is
            // disabled, and on page getCount() - 1 the later button is disabled.
            DateTime date = pagerAdapter.getDate(position);
            selectedDate = date.setField(Calendar.HOUR_OF_DAY, timePicker.getHour()).setField(Calendar.MINUTE, timePicker.getMinute());
            earlierButton.setEnabled(position > 0);
            laterButton.setEnabled(position < pagerAdapter.getCount() - 1);
            updateViews();
        }

    }

    public class ForwardClickListener implements View.OnClickListener {

        /**
         * The number of minutes to add to the present time, taken from the forward values resource
         * array.
         */
        public int offset;

        public ForwardClickListener(int offset) {
            this.offset = offset;
        }

        @Override
        public void onClick(View v) {
            DateTime dateTime = new DateTime();
            // The offset is added to the minute field of a fresh DateTime; for example, offset 30
            // at minute 10 sets the field to 40.
            dateTime.setField(Calendar.MINUTE, dateTime.getField(Calendar.MINUTE) + offset);
            selectedDate = dateTime;
            // With offset 0 and REQUEST_NOW_SETS_NOW_MODE on (the default), the listener gets a
            // null date instead of a time. Its flag is true when REQUEST_NOW_ENABLES_DEPARTURE is
            // on (the default), and otherwise the current departure value.
            if (offset == 0 && AppConfig.instance.config.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
                listener.onResult(null, AppConfig.instance.config.getBoolean("REQUEST_NOW_ENABLES_DEPARTURE", true) || departure);
            } else {
                listener.onResult(dateTime, departure);
            }
            handleBack();
            // the picker closes, as OK closes it
            getDialog().dismiss();
        }

    }

}
