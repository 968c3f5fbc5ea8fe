/*
 * Binds a date button and a time button in the request provider's view to a DateTimeProxy, which
 * holds the DateTime this control reads and writes. Changes go to the proxy and then to refresh.
 * On the main thread, refresh looks the buttons up, attaches the click listeners and rewrites the
 * texts and accessibility descriptions. The listeners open picker dialogs. A result comes back
 * through setDateTime, or, for a time on the stored day, through an in-place change followed by
 * refresh.
 */
package app.ui.datetime;

import android.view.View;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.data.DateTime;
import app.push3.ResultListener;
import app.ui.screens.DatePickerDialogFragment;
import app.ui.screens.TimePickerDialog;
import app.util.AppUtils;
import app.util2.LabelStyle;
import app.util2.UiHelper;

import de.talnolor.android.R;
import de.talnolor.ui.view.DateTimeButton;

import java.util.Calendar;

/**
 * a Controller for UI inputs of date and time
 *
 * it uses a DateTimeProxy for data access and the date and time buttons of the
 * request provider's view to form the UI
 */
public class DateTimeController implements DateTimeControl {

    //the proxy for accessing the DateTime object
    public DateTimeProxy proxy;

    public MainScreenHost host;
    public PageFragment requestProvider;

    public DateTimeButton dateButton;
    public DateTimeButton timeButton;

    public View rootView;


    /**
     * the constructor
     *
     * @param host the host, used to access the context and navigation functionality
     *
     * @param requestProvider the fragment whose view holds the date and time buttons
     *
     * @param proxy the proxy where this control should access/store data
     */
    public DateTimeController(MainScreenHost host, PageFragment requestProvider, DateTimeProxy proxy) {
        // The proxy is required because refresh, called at the end of this constructor, and every
        // getter read from it; host and requestProvider are not checked.
        if(proxy == null)
            throw new IllegalArgumentException("no null proxy allowed");

        this.host = host;
        this.requestProvider = requestProvider;
        this.proxy = proxy;

        // The fragment may have no view yet; refresh then binds nothing and a later refresh
        // retries the lookup.
        refresh();
    }


    @Override

    public void setDateTime(DateTime dateTime) {
        if(dateTime == null)
            dateTime = new DateTime();

        proxy.setDateTime(dateTime);


        refresh();
    }


    @Override
    public void refresh() {
        UiHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //in first execution case, build up UI:
                if(rootView == null) {
                    // rootView stays null while the fragment has no view, so the lookup and
                    // listener wiring repeat on each refresh until a view is found, and never run
                    // again after that.
                    rootView = requestProvider.getView();

                    if(rootView != null) {
                        dateButton = rootView.findViewById(R.id.button_date);
                        timeButton = rootView.findViewById(R.id.button_time);
                    }

                    if(dateButton != null)
                        dateButton.setOnClickListener(new DateClickListener());

                    if(timeButton != null)
                        timeButton.setOnClickListener(new TimeClickListener());
                }

                //set up content
                if(dateButton != null) {
                    String dateText = AppUtils.formatDateTime(host.getContext(), proxy.getDateTime());

                    dateButton.setText(dateText);
                    // The description is the prefix string, a space and the date label built with
                    // LabelStyle.DESCRIPTION, so screen readers get a different text than the
                    // button shows.
                    dateButton.setContentDescription(host.getContext().getString(R.string.haf_descr_date_prefix) + " " + AppUtils.formatDateLabel(host.getContext(), proxy.getDateTime(), false, LabelStyle.DESCRIPTION));
                }

                if(timeButton != null) {
                    String timeText = AppUtils.formatTime(host.getContext(), proxy.getDateTime());

                    timeButton.setText(timeText);
                    timeButton.setContentDescription(host.getContext().getString(R.string.haf_descr_time_prefix) + " " + timeText);
                }
            }
        });
    }


    @Override
    public DateTime getDateTime() {
        return proxy.getDateTime();
    }


    @Override
    public void setEnabled(boolean enabled) {
        // The buttons are null until a refresh has found the view, so a call before that changes
        // nothing and is not applied later.
        if(dateButton != null)
            dateButton.setEnabled(enabled);


        if(timeButton != null)
            timeButton.setEnabled(enabled);
    }


    public class DateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog starts at the proxy's current value; its result is wrapped in a new
            // DateTime and stored through setDateTime, which also refreshes both buttons.
            host.getNavigation().remove(new DatePickerDialogFragment(requestProvider, new ResultListener() {
                @Override
                public void onResult(DateTime result, boolean isInProgress) {
                    setDateTime(new DateTime(result));
                }
            }, proxy.getDateTime(), true));
        }
    }


    public class TimeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TimePickerDialog timePickerDialog = new TimePickerDialog(requestProvider, new ResultListener() {
                @Override
                public void onResult(DateTime result, boolean isInProgress) {
                    //check if result is on current day
                    if(result.getField(Calendar.DAY_OF_MONTH) == proxy.getDateTime().getField(Calendar.DAY_OF_MONTH) &&
                            result.getField(Calendar.MONTH) == proxy.getDateTime().getField(Calendar.MONTH) &&
                            result.getField(Calendar.YEAR) == proxy.getDateTime().getField(Calendar.YEAR)) {

                        //only change time
                        DateTime old = proxy.getDateTime();

                        // When the picked value falls on the stored day, e.g. stored 5 March 08:00
                        // and picked 5 March 14:30, only hour and minute are written into the
                        // object the proxy returns, and refresh redraws the buttons without
                        // calling proxy.setDateTime.
                        old.setField(Calendar.HOUR_OF_DAY, result.getField(Calendar.HOUR_OF_DAY));
                        old.setField(Calendar.MINUTE, result.getField(Calendar.MINUTE));

                        refresh();
                    } else {
                        //set new whole date time object
                        setDateTime(result);
                    }
                }
            }, proxy.getDateTime(), true);

            host.getNavigation().remove(timePickerDialog);
        }
    }
}
