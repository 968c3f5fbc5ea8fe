/*
 * Formats connection times as styled text. formatTime renders a planned departure or arrival time
 * of day. formatTimeRealtime renders either a coloured cancelled notice or a delay span built by
 * DelayFormatter. applyCancelledStyle adds the cancel colour and a strikethrough. The context
 * passed in is kept for string and colour resources.
 */
package app.kids.overview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import app.data.DepartureInfo;
import app.hci.TimeFormatter;
import app.util.AppUtils;
import app.util2.DelayFormatter;

import de.talnolor.android.R;

public class ConnectionFormatter implements TimeFormatter {

    public final Context context;
    public final DelayFormatter timeFormatter;

    public ConnectionFormatter(Context context) {
        this.context = context;
        timeFormatter = new DelayFormatter(context);
    }

    /**
     * The departure flag picks which time is read. When signed is true, the result is struck
     * through in the cancel colour, which ConnectionAdapter uses for cancelled connections.
     */
    public Spannable formatTime(DepartureInfo journey, boolean departure, boolean signed) {
        int theTime;
        if (departure) {
            theTime = journey.getDepartureTime();
        } else {
            theTime = journey.getArrivalTime();
        }
        SpannableStringBuilder time = new SpannableStringBuilder(
                AppUtils.formatTimeOfDay(this.context, theTime, true));
        if (signed) {
            applyCancelledStyle(time);
        }
        return time;
    }

    public Spannable formatTimeRealtime(DepartureInfo journey, boolean isDeparture, boolean cancelled, boolean showDelay) {
        SpannableStringBuilder delay = new SpannableStringBuilder();
        if (cancelled) {
            delay.append(this.context.getString(R.string.haf_kids_connection_cancelled));
            int color = ContextCompat.getColor(this.context, R.color.haf_connection_cancel);
            delay.setSpan(new ForegroundColorSpan(color), 0, delay.length(), 0);
        } else {
            int theTime = isDeparture ? journey.getDepartureTime() : journey.getArrivalTime();
            int theDelay = isDeparture ? journey.getDepartureDelay() : journey.getArrivalDelay();
            // An arrival counts as realtime when getArrivalRealtime is anything but -1, while a
            // departure asks hasDepartureRealtime.
            boolean isRealtime = isDeparture ? journey.hasDepartureRealtime() : journey.getArrivalRealtime() != -1;
            int legNumber = isDeparture ? journey.getDepartureTimezoneOffset() : journey.getArrivalTimezoneOffset();
            // DelayFormatter builds the text from the planned time, the delay, the realtime flag,
            // showDelay and the timezone offset of the chosen end.
            delay.append(timeFormatter.buildDelaySpan(theTime, theDelay, isRealtime, showDelay, legNumber));
        }
        return delay;
    }

    /**
     * Sets the whole text in bold, for highlighted and cancelled stops.
     */
    public void emphasize(SpannableStringBuilder builder) {
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
    }

    public void applyCancelledStyle(SpannableStringBuilder builder) {
        // The spans cover only the text present at this call, from 0 to the current length.
        int color = ContextCompat.getColor(this.context, R.color.haf_connection_cancel);
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), 0);
        builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 0);
    }
}
