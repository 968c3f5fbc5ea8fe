package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.data.DepartureInfo;
import app.core.format.FormatUtils;
import app.connection.details.StopWrapper;
import app.connection.details.ConnectionDataTask;
import app.connection.details.ConnectionListTask;
import app.util2.DelayFormatter;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

/**
 * A text view for displaying a static station time (from a base model) with real time data.
 * It's possible to supply a {@link StopWrapper} object for rendering or make the time view read its
 * settings from the layout's XML definition. Also, both a departure and an arrival mode are supported, as well as a
 * countdown mode, which displays the time distance from the current time instead of the absolute time.
 */
public class StopTimeView extends AppCompatTextView {

    /**
     * Stores all required data to build a StopTimeView inside a RecyclerView.
     */
    public static class StopTimeUpdate {

        /**
         * Holds everything needed by setUpdate, so a recycled view can be rebound in one call.
         */
        public final DepartureInfo stop;
        public final boolean departure;
        public final boolean countdown;
        public final int countdownTime;
        public final String label;

        public StopTimeUpdate(DepartureInfo stop, boolean departure, boolean countdown, int countdownTime, String label) {
            this.stop = stop;
            this.departure = departure;
            this.countdown = countdown;
            this.countdownTime = countdownTime;
            this.label = label;
        }

    }

    /**
     * The current {@link StopWrapper} for rendering the station.
     */
    public StopWrapper formatter;

    /**
     * Whether the view should display departure (true) or arrival (false) data.
     */
    public boolean departure;

    /**
     * Whether the view should display the time distance from now (true) instead of the absolute time (false).
     */
    public boolean countdown;

    /**
     * Settings that control the rendering process of the current {@link StopWrapper}.
     */
    public DelayFormatter settings;

    /**
     * Caches the maximum width of the possible time texts.
     */
    public int contentWidth;

    public WrapContentWidth wrapMode = WrapContentWidth.NORMAL;

    public boolean readingAttributes;

    public boolean contentDescriptionDisabled;

    /**
     * Enables the view to resize itself based on the {@link StopTimeView#wrapMode}.
     *
     * @param w the width measure spec
     * @param h the height measure spec
     */
    @Override
    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        // The width is only widened when a formatter exists, a wrap mode other than NORMAL is set,
        // and the parent does not force an EXACTLY width. In every other case the size from super
        // stands.
        if (formatter != null && wrapMode != WrapContentWidth.NORMAL && MeasureSpec.getMode(w) != MeasureSpec.EXACTLY) {
            // contentWidth is cached across measure passes. Only a value of 0 or less triggers a
            // new sample measurement, and refresh() resets it to 0.
            if (contentWidth <= 0) {
                // measure sample texts to find the widest possible time text
                int realHour = getResources().getString(R.string.haf_time_pm).length()
                        < getResources().getString(R.string.haf_time_am).length() ? 1000 : 2300;
                // The sample real time is 100 above the base value, so the text shows a base time
                // together with a differing real time.
                int realTime = realHour + 100;
                boolean shouldApprox = wrapMode == WrapContentWidth.MAX_APPROX_REAL_TIME;
                // This measures three variants and keeps the widest: differing real time with the
                // fourth flag false, then with it true, then real time equal to base time.
                contentWidth = measureText(settings.buildSpan(realHour, realTime, shouldApprox, false, 0));
                contentWidth = Math.max(contentWidth,
                        measureText(settings.buildSpan(realHour, realTime, shouldApprox, true, 0)));
                contentWidth = Math.max(contentWidth,
                        measureText(settings.buildSpan(realHour, realHour, shouldApprox, false, 0)));
                if (countdown) {
                    // Countdown samples cover 0, +max and -max, with max taken from
                    // MAX_COUNTDOWN_TIME (default 20). With the default, this measures countdown
                    // texts for 0, 20 and -20.
                    int maxCountdown = MainConfig.instance.source.getInt("MAX_COUNTDOWN_TIME", 20);
                    contentWidth = Math.max(contentWidth, measureText(settings.formatCountdown(0, true, true)));
                    contentWidth = Math.max(contentWidth, measureText(settings.formatCountdown(maxCountdown, true,
                            true)));
                    contentWidth = Math.max(contentWidth, measureText(settings.formatCountdown(-maxCountdown, true,
                            true)
                    ));
                }
            }
            // The width is the cached text width plus horizontal padding, but never below the
            // suggested minimum. The height is kept from super.onMeasure.
            super.setMeasuredDimension(
                    Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth
                            ()),
                    getMeasuredHeight());
        }
    }

    /**
     * readAttributes(null) returns at once, so this constructor leaves settings unset. settings
     * must be assigned before setStop, setUpdate or setCountdownMode.
     */
    public StopTimeView(Context context) {
        super(context);
        readAttributes(null);
    }

    public StopTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public StopTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Allows switching between countdown and timetable mode programmatically.
     *
     * @param countdownMode true => countdown mode, false => timetable mode
     * @param time          the current time for countdown calculation
     */
    public void setCountdownMode(boolean countdownMode, int time) {
        countdown = countdownMode;
        // The reference time is only replaced when switching into countdown mode. Switching back
        // keeps the last value.
        if (countdown) {
            settings.referenceTime = time;
        }
        refresh();
    }

    /**
     * Allows switching between departure and arrival modes programmatically.
     *
     * @param departureMode whether the layout should display departure data
     */
    public void setDeparture(boolean departureMode) {
        departure = departureMode;
        refresh();
    }

    /**
     * Allows programmatically initializing the StopTimeView.
     */
    public void setStop(DepartureInfo stop, boolean departureMode) {
        formatter = new StopWrapper(getContext(), stop, settings);
        departure = departureMode;
        refresh();
    }

    /**
     * Applies  the {@link StopTimeUpdate} host class to the StopTimeView.
     *
     * @param update the stop info to render
     */
    public void setUpdate(StopTimeUpdate update) {
        // A null update is ignored and the view keeps its previous content.
        if (update != null) {
            formatter = new StopWrapper(getContext(), update.stop, settings);
            departure = update.departure;
            countdown = update.countdown;
            settings.referenceTime = update.countdownTime;
            settings.resourceScope = update.label;
            refresh();
        }
    }

    public void setWrapContentWidth(WrapContentWidth wrapMode) {
        this.wrapMode = wrapMode;
        refresh();
    }

    public final int measureText(CharSequence spannable) {
        // A layout width of 10000 px means lines break only at explicit line breaks. The result is
        // the widest line, truncated: lines of 52.7 and 40.1 give 52.
        StaticLayout staticLayout = new StaticLayout(spannable, getPaint(),
                10000, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        float max = 0;
        for (int line = 0; line < staticLayout.getLineCount(); line++) {
            max = Math.max(max, staticLayout.getLineWidth(line));
        }
        return (int) max;
    }

    /**
     * Allows programmatically initializing the StopTimeView.
     */
    public void setStop(StopWrapper renderer, boolean departureMode) {
        this.formatter = renderer;
        // A style provider already set on the given formatter takes precedence over this view's
        // settings. refresh() throws if neither is present.
        if (formatter.styleProvider == null) {
            formatter.styleProvider = settings;
        }
        departure = departureMode;
        refresh();
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.StopTimeView, 0, 0);
        try {
            readingAttributes = true;
            int wrapContentWidth = a.getInteger(R.styleable.StopTimeView_wrapContentWidth,
                    WrapContentWidth.NORMAL.code);
            WrapContentWidth shouldWrap = null;
            // The XML integer is matched against WrapContentWidth.code. A value without a matching
            // constant throws IllegalArgumentException.
            for (WrapContentWidth wordWrapWidth : WrapContentWidth.values()) {
                if (wordWrapWidth.code == wrapContentWidth) {
                    shouldWrap = wordWrapWidth;
                    break;
                }
            }
            if (shouldWrap == null) {
                throw new IllegalArgumentException("Invalid WrapContentWidth! ID was " +
                        wrapContentWidth);
            }
            // This calls refresh(). During construction the formatter is still null, so that call
            // returns before settings is needed.
            setWrapContentWidth(shouldWrap);
            settings = FormatUtils.readStopTimeViewConfig(getContext(), a);
            contentDescriptionDisabled = a.getBoolean(R.styleable.StopTimeView_contentDescriptionDisabled, false);
            readingAttributes = false;
        } finally {
            // The TypedArray is recycled even when the wrap code is rejected.
            a.recycle();
        }
    }

    /**
     * Allows programmatically initializing the StopTimeView.
     */
    public void setStop(DepartureInfo stop) {
        formatter = new StopWrapper(getContext(), stop, settings);
        refresh();
    }

    /**
     * Refreshes the view text based on current data and layout.
     */
    public final void refresh() {
        if (formatter == null) {
            return;
        }
        if (formatter.styleProvider == null) {
            throw new IllegalStateException("RealtimeFromatter is null");
        }
        setText(formatter.getOrCompute(departure ?
                        (countdown ? 2 : 3)
                        : (countdown ? 1 : 4),
                new ConnectionDataTask(formatter, departure, countdown)));

        // While attributes are being read, the view is still under construction, so the forced
        // remeasure is skipped.
        if (!readingAttributes) {
            contentWidth = 0;//Force remeasure when it's not initializing
            // A measure spec of 0 has mode UNSPECIFIED, which is not EXACTLY. onMeasure therefore
            // rebuilds contentWidth from the sample texts.
            measure(0, 0);
        }
        if (contentDescriptionDisabled) {
            setContentDescription(null);
        } else {
            if (formatter.styleProvider == null) {
                throw new IllegalStateException("RealtimeFromatter is null");
            }
            // The content descriptions use keys 5 to 8, in the same combination order as the text
            // keys 1 to 4.
            setContentDescription(formatter.getOrCompute(departure ?
                            (countdown ? 6 :
                                    7)
                            : (countdown ? 5 :
                                    8),
                    new ConnectionListTask(formatter, departure, countdown)));
        }
    }

    /**
     * Controls the way the StopTimeView wraps its contents.
     */
    public enum WrapContentWidth {

        /**
         * Wrap content must be handled by the surrounding layouts.
         */
        NORMAL(0),

        /**
         * The time view can resize itself based on the largest possible text size for real times.
         */
        MAX_REAL_TIME(1),

        /**
         * The time view can resize itself based on the largest possible text size for basetimes and
         * basic real times like approximations.
         */
        MAX_APPROX_REAL_TIME(2);

        /**
         * Must equal the integer values of the wrapContentWidth XML attribute, because
         * readAttributes looks constants up by this code.
         */
        public final int code;

        WrapContentWidth(int code) {
            this.code = code;
        }

    }

    /**
     * Controls whether the StopTimeView text should be a single line or span multiple lines.
     */
    public enum LineBreakMode {

        /**
         * All data will be rendered on the current line.
         */
        SAME_LINE(0),

        /**
         * Real time amount will always be in the next line.
         */
        NEW_LINE(1),

        /**
         * Moves real time to a new line if the viewport is full.
         */
        AUTO(2);

        public final int code;

        LineBreakMode(int code) {
            this.code = code;
        }

    }

}
