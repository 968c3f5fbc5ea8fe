/*
 * Opens the system calendar's insert screen with an event for one connection, timed from its
 * departure and duration and placed at the departure stop. Title and description come from the
 * subject and body that ShareHelper.shareAction fills in before share is called.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.DateTime;
import app.data.ShareType;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.TimeZone;

/**
 * Fügt eine Verbindung dem Android-Kalender hinzu.
 */
public class CalendarShareAction extends ShareAction {

    public CalendarShareAction(Connection trip) {
        super(trip);
    }

    @Override
    public void share(Context context) {
        Connection trip = this.trip;
        String subject = this.subject;
        String body = this.body;
        long begin = DateTime.fromHhmm(trip.getDepartureDate().getDosDays(), trip.getDepartureStop().getDepartureTime()).getMillis();
        // The duration is turned into minutes by HciUtils.minutesOfDay and then into milliseconds:
        // 90 minutes put the end 90 * 60 * 1000 = 5,400,000 ms after begin.
        long end = begin + HciUtils.minutesOfDay(trip.getDuration()) * 60 * 1000;
        String location = trip.getDepartureStop().getLocation().getName();
        // The platform label is appended only when the CALENDAR_EXPORT_DEP_LOCATION_WITH_PLATFORM
        // flag is set and the label is non-empty, giving the stop name, a comma and the label.
        if (MainConfig.currentInstance.config.getBoolean("CALENDAR_EXPORT_DEP_LOCATION_WITH_PLATFORM", false) && trip.getDepartureStop() != null) {
            String shortPlatformLabel = AppUtils.getShortPlatformLabel(context,
                    trip.getDepartureStop().getDeparturePlatform(), R.string.haf_descr_platform);
            if (!TextUtils.isEmpty(shortPlatformLabel)) {
                location += ", " + shortPlatformLabel;
            }
        }
        TimeZone tz = TimeZone.getDefault();
        // Each end is shifted by the default zone's offset at its own instant, so a one-hour
        // offset subtracts 3,600,000 ms; a daylight-saving change between begin and end shifts
        // them by different amounts.
        begin -= tz.getOffset(begin);
        end -= tz.getOffset(end);

        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                .putExtra(CalendarContract.Events.TITLE, subject)
                .putExtra(CalendarContract.Events.DESCRIPTION, body)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        context.startActivity(intent);
    }

    @Override
    public ShareType getShareType() {
        return ShareType.CALENDAR;
    }
}
