/*
 * Drives a date-time button on a page so that it shows the chosen departure or arrival time, or a
 * "now" label when the proxy holds no date. The proxy owns the date and the ToggleState owns the
 * departure/arrival choice. Every refresh reads both and rebuilds the button text and its
 * accessibility description. A click opens a DateTimePickerDialog seeded with the current values.
 * Its result writes back into the toggle and the proxy, refreshes the button and informs the
 * optional StartLocationSetter. Instances are made through Builder, and the proxy must be set.
 */
package app.datetime;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import app.binding.PageFragment;
import app.config.ConfigStore;
import app.config.NavigationController;
import app.data.DateTime;
import app.push3.ResultListener;
import app.request.StartLocationSetter;
import app.ui.datetime.DateTimeControl;
import app.ui.datetime.DateTimeProxy;
import app.ui.screens.DateTimePickerDialog;
import app.ui.toggle.ToggleControl;
import app.ui.toggle.ToggleState;
import app.util.AppUtils;
import app.util2.LabelStyle;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.DateTimeButton;

/**
 * Hilfsklasse zum anzeigen eines DateTimeButton zum setzen des Datums und der Uhrzeit und des Abfahrt/Arrival-Modus
 * <ul>
 * <li>DateTime</li>
 * <li>Departure - Arrival status </li>
 * </ul>
 * Die Basis der Anzeige erfolgt durch eine Proxy-Klasse
 *
 * @see DateTimeProxy
 */
public class DateTimeController implements app.ui.datetime.DateTimeControl, ToggleControl {
    /**
     * Stays null unless Builder.setListener supplied one; the picker result checks it before use.
     */
    public final StartLocationSetter listener;
    public DateTimeProxy proxy;
    /**
     * Looked up again from the host's view on every refresh. It stays null until the host has a
     * view, and until then setEnabled does nothing.
     */
    public DateTimeButton button;
    public View view;
    /**
     * These four flags are copied into each newly opened picker dialog, so changing them affects
     * only dialogs opened afterwards.
     */
    public boolean showDate = true;
    public boolean showTime = true;
    public boolean departureEnabled = true;
    public boolean arrivalEnabled = true;
    public NavigationController dialogManager;
    public Context context;
    public PageFragment host;
    public ToggleState departureSelector;
    public boolean compactMode;

    /**
     * Fails fast with IllegalArgumentException when no proxy was set. Host, context and
     * departureSelector are not checked here, yet the refresh scheduled at the end of the
     * constructor dereferences them.
     */
    public DateTimeController(Builder builder) {
        if (builder.proxy == null) {
            throw new IllegalArgumentException("no null proxy allowed");
        }

        this.dialogManager = builder.dialogManager;
        this.context = builder.context;
        this.host = builder.host;
        this.proxy = builder.proxy;
        this.departureSelector = builder.departureSelector;
        this.compactMode = builder.compact;
        this.listener = builder.listener;
        refresh();
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        // A null date stands for "now". When REQUEST_NOW_SETS_NOW_MODE is false (the default is
        // true), null is replaced by the current time, so the button shows a concrete time instead
        // of the now label.
        if (null == dateTime && !ConfigStore.instance.source.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            proxy.setDateTime(new DateTime());
        } else {
            proxy.setDateTime((dateTime));
        }
        refresh();
    }

    @Override
    public void setChecked(boolean value) {
        // Skips both the write and the refresh when the toggle already has the requested state.
        if (departureSelector.isChecked() != value) {
            departureSelector.setChecked(value);
            refresh();
        }
    }

    @Override
    public DateTime getDateTime() {
        return proxy.getDateTime();
    }

    /**
     * Aktualisieren der Anzeige, bsp. nach einem Setzen des Datums
     */
    @Override
    public void refresh() {
        // Posted to the main thread because it touches views. The text reflects the proxy and
        // toggle state at the moment the runnable runs, not at the moment refresh was called.
        app.util2.AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view = host.getView();
                if (view != null) {
                    button = view.findViewById(R.id.button_datetime);
                }
                if (button != null) {
                    // A fresh listener is attached on each refresh because the found button may be
                    // a new view instance after the host view was recreated.
                    button.setOnClickListener(new ButtonClickListener());
                }
                if (button != null) {
                    String strDepArriv = null;
                    if (departureSelector.isChecked()) {
                        strDepArriv = context.getString(R.string.haf_departure_short);
                    } else {
                        strDepArriv = context.getString(R.string.haf_arrival_short);
                    }

                    Spanned content = null;
                    String textDatePart = null;
                    DateTime dt = proxy.getDateTime();
                    // For a concrete date, compact mode picks the VERY_SHORT date label for the
                    // visible text only. The accessibility text below always uses the DESCRIPTION
                    // style.
                    if (dt != null) {
                        // valid datetime was selected (not now)
                        textDatePart = AppUtils.formatDateLabel(context, dt, false, compactMode ? LabelStyle.VERY_SHORT : LabelStyle.NORMAL);
                        String textTimePart = AppUtils.formatTime(context, dt);

                        // The format receives the dep/arr short label, the date and the time. The
                        // result is passed through Html.fromHtml, so the resource string may carry
                        // markup.
                        String buttonText = context.getString(R.string.haf_datetime_arrdep_format, strDepArriv, textDatePart, textTimePart);

                        String descriptionDatePart = AppUtils.formatDateLabel(context, dt, false, LabelStyle.DESCRIPTION);
                        String buttonDescription = context.getString(R.string.haf_descr_date_prefix) + " " + descriptionDatePart
                                + " " + context.getString(R.string.haf_descr_time_prefix) + " " + textTimePart;

                        content = Html.fromHtml(buttonText);
                        button.setText(content);
                        // The description wraps a departure or arrival word around the text built
                        // above: date prefix, date, time prefix, time.
                        button.setContentDescription(context.getString(R.string.haf_descr_datetime_arrdep_format,
                                context.getString(departureSelector.isChecked() ? R.string.haf_descr_dep : R.string.haf_descr_arr),
                                buttonDescription));

                    } else {
                        // "jetzt"
                        String textDateNow = context.getString(R.string.haf_date_now);
                        // In the now case the format takes only the dep/arr label and the now
                        // text, and the description has no date part.
                        String buttonText = context.getString(R.string.haf_now_arrdep_format, strDepArriv, textDateNow);
                        String buttonDescription = context.getString(R.string.haf_descr_time_prefix) + " " + textDateNow;
                        content = Html.fromHtml(buttonText);
                        button.setText(content);
                        button.setContentDescription(context.getString(R.string.haf_descr_datetime_arrdep_format,
                                context.getString(departureSelector.isChecked() ? R.string.haf_descr_dep : R.string.haf_descr_arr),
                                buttonDescription));
                    }


                }
            }
        });
    }

    @Override
    public boolean isChecked() {
        return departureSelector.isChecked();
    }

    @Override
    public void setEnabled(boolean enable) {
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    /**
     * Öffnen des Dialogs nach einem Klick auf den Button
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Webbug.trackEvent("date-time-picker");
            // The dialog starts from the proxy's date, or from the current time when the proxy
            // holds null.
            DateTimePickerDialog dialog = new DateTimePickerDialog(host, new ResultListener() {
                @Override
                public void onResult(DateTime date, boolean isDeparture) {
                    // update local vars
                    departureSelector.setChecked(isDeparture);
                    // Runs after the toggle was set just above, so the refresh it triggers already
                    // shows the chosen direction.
                    setDateTime(date);
                    refresh();
                    if (null != listener) {
                        // Every completed picker result switches the start-location setter to mode
                        // ANY.
                        listener.setMode(StartLocationSetter.Mode.ANY);
                    }
                }
            }, proxy.getDateTime() != null ? proxy.getDateTime() : new DateTime(), departureSelector.isChecked());

            // The flags are assigned after construction, which is why updateViews must follow.
            dialog.showDate = showDate;
            dialog.showTime = showTime;
            dialog.departureEnabled = departureEnabled;
            dialog.arrivalEnabled = arrivalEnabled;
            dialog.updateViews();
            dialogManager.remove(dialog);
        }
    }

    /**
     * Context and dialogManager are fixed at creation, listener defaults to null and compact
     * defaults to false. build throws unless setProxy received a non-null proxy.
     */
    public static class Builder {

        public final Context context;
        public final NavigationController dialogManager;
        public DateTimeProxy proxy;
        public ToggleState departureSelector;
        public PageFragment host;
        public boolean compact;
        public StartLocationSetter listener;

        public Builder(Context context, NavigationController dialogManager) {
            this.listener = null;
            this.compact = false;
            this.context = context;
            this.dialogManager = dialogManager;
        }

        public Builder setHost(PageFragment host) {
            this.host = host;
            return this;
        }

        public Builder setProxy(DateTimeProxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder setDepartureSelector(ToggleState departureSelector) {
            this.departureSelector = departureSelector;
            return this;
        }

        public Builder setListener(StartLocationSetter listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCompact(boolean compact) {
            this.compact = compact;
            return this;
        }

        public DateTimeController build() {
            return new DateTimeController(this);
        }
    }
}
