/*
 * Supplies the texts for a ride-until-station navigation step from a context and one
 * DelayFormatter built once in the constructor. Each method reads the given Journey or
 * DepartureInfo afresh and returns a string or span. The texts are a fixed heading, a plural stop
 * count, the ride duration, the name of the stop before the last, and a departure time that is
 * bolded in full.
 */
package app.kids.navigate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.hci.HciUtils;
import app.data.DepartureInfo;
import app.data.Journey;
import app.core.navigation.RideUntilStationSource;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.TextLength;

import de.talnolor.android.R;

public class RideUntilStationTextProvider implements RideUntilStationSource {

    public final Context context;
    public final DelayFormatter signetRenderer;


    public RideUntilStationTextProvider(Context context) {
        this.context = context;
        signetRenderer = new DelayFormatter(context);
    }

    @Override
    public CharSequence getRideUntilText() {
        return context.getString(R.string.haf_kids_navigate_ride_until_station);
    }

    @Override
    public CharSequence getStopDetailsText(Journey changedJourney) {

        // One less than the stop count is used both to pick the plural form and as the shown
        // number, so a journey with 5 stops yields 4.
        int stopStationCount = changedJourney.getStopCount() - 1;
        return context.getResources().getQuantityString(
                R.plurals.haf_kids_navigate_stop_details,
                stopStationCount,
                stopStationCount
        );
    }

    @Override
    public CharSequence getStopDurationText(Journey changedJourney) {
        // A duration of -1 is shown as zero. Every other value is passed through
        // HciUtils.minutesOfDay before it is formatted in long form.
        int durationMinutes = changedJourney.getDuration() == -1 ? 0 : changedJourney.getDuration();
        String time = AppUtils.formatDurationText(context, HciUtils.minutesOfDay(durationMinutes), TextLength.LONG);

        return context.getString(R.string.haf_kids_navigate_stop_duration, time);
    }

    @Override
    public CharSequence getRideAfterStationText(Journey changedJourney) {

        // Index stopCount - 2 is the stop just before the last. With 5 stops, at indices 0 to 4,
        // this reads index 3, so the journey needs at least two stops.
        int stationIndex = changedJourney.getStopCount() - 2;

        return context.getString(R.string.haf_kids_navigate_ride_after_station, changedJourney.getStop(stationIndex).getLocation().getName());
    }

    @Override
    public CharSequence getSignetText(DepartureInfo departure) {
        int minutes = departure.getDepartureTime();
        int flags = departure.getDepartureRealtime();
        boolean cancelled = departure.isDepartureCancelled();

        Spannable text = signetRenderer.buildDelaySpan(minutes, flags, cancelled, true,
                departure.getDepartureTimezoneOffset());

        // The bold span covers the whole formatted departure, from 0 to its length. The cast works
        // only if buildDelaySpan returns a SpannableStringBuilder.
        Object style = new StyleSpan(Typeface.BOLD);
        ((SpannableStringBuilder) text).setSpan(style, 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return text;
    }
}
