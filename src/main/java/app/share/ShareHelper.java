/*
 * Fills the subject and body of a ShareAction so that its share method has text to send.
 * shareAction picks one of three layouts from the position of the action's share type: a long
 * subject with the full text from buildShareText, a shorter calendar subject with the same text,
 * or a compact summary with no subject. buildShareText walks every section of the connection and
 * lists line name, direction, departure and arrival with platforms. shareAction must run before
 * the action's share, since the share classes read only the fields set here.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.data.TripInfo;
import app.util.AppUtils;
import app.util2.LabelStyle;
import app.util2.TextLength;

import de.talnolor.android.R;
import de.talnolor.data.Platform;

import java.lang.ref.WeakReference;

/**
 * Initializes required resources to share a given connection with several targets.
 */
public class ShareHelper {
    public WeakReference<Context> contextRef;

    public ShareHelper(Context context) {
        // Only a weak reference is kept, so the helper does not keep the context from being
        // garbage collected; shareAction and buildShareText take their own context argument.
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Befüllt Betreff und Text der übergebenen Aktion.
     *
     * @param action    Daten zum Teilen
     */
    public final void shareAction(Context context, ShareAction action) {
        // The switch uses the enum's ordinal, so reordering ShareType's constants changes which
        // layout each action gets; ordinals other than 0, 1 and 2 leave subject and body
        // untouched.
        switch (action.getShareType().ordinal()) {
            case 1: {
                // ausführlicher Text
                Connection trip = action.trip;
                // Arguments in order: departure stop name, arrival stop name, date label,
                // departure time, then departure and arrival time of day; the departure time is
                // built with day 0, so only its time of day counts.
                action.subject = context.getString(R.string.haf_share_title_long,
                        trip.getDepartureStop().getLocation().getName(),
                        trip.getArrivalStop().getLocation().getName(),
                        AppUtils.formatDateLabel(context, trip.getDepartureDate(), true, LabelStyle.SHORT_NODAY),
                        AppUtils.formatTime(context, new DateTime(DateTime.fromHhmm(0, trip.getDepartureStop().getDepartureTime()))),
                        AppUtils.formatTimeOfDay(context, trip.getDepartureStop().getDepartureTime(), false),
                        AppUtils.formatTimeOfDay(context, trip.getArrivalStop().getArrivalTime(), false));
                action.body = buildShareText(context, action.trip);
                break;
            }
            case 2: {
                // Kalendereintrag
                Connection trip = action.trip;
                // The calendar subject carries only the two stop names and the departure time.
                action.subject = context.getString(R.string.haf_share_title_long_calendar,
                        trip.getDepartureStop().getLocation().getName(),
                        trip.getArrivalStop().getLocation().getName(),
                        AppUtils.formatTime(context, new DateTime(DateTime.fromHhmm(0, trip.getDepartureStop().getDepartureTime()))));
                action.body = buildShareText(context, action.trip);
                break;
            }
            case 0: {
                // Kurzfassung
                Connection trip = action.trip;
                StringBuilder sb = new StringBuilder();

                // Erster Takt
                int[] depIndexes = HciUtils.findJourneyIndices(trip);
                // When no journey indices are found, both ends fall back to section 0, so the
                // summary uses the first section as start and end and the via loop runs no
                // iteration.
                if (depIndexes == null) {
                    depIndexes = new int[]{0, 0};
                }
                // depIndexes[0] names the section whose departure opens the summary and
                // depIndexes[1] the section whose arrival closes it.
                ConnectionPart firstJourney = trip.getSection(depIndexes[0]);
                sb.append(context.getString(R.string.haf_share_departure_prefix_short,
                        AppUtils.formatDateLabel(context, trip.getDepartureDate(), true, LabelStyle.SHORT_NODAY),
                        firstJourney.getDepartureStop().getLocation().getName()));
                sb.append(" (");
                // An empty line name is left out together with its comma, so the bracket then
                // starts with the departure time.
                if (!TextUtils.isEmpty(firstJourney.getName())) {
                    sb.append(firstJourney.getName());
                    sb.append(", ");
                }
                sb.append(context.getString(R.string.haf_share_departure_short,
                        AppUtils.formatTimeOfDay(context, firstJourney.getDepartureStop().getDepartureTime(), false)));
                Platform plat = firstJourney.getDepartureStop().getDeparturePlatform();
                // The platform is added only when it exists and has a display name; the same check
                // guards every platform below.
                if (plat != null && !TextUtils.isEmpty(plat.getDisplayName())) {
                    sb.append(", ");
                    sb.append(AppUtils.getShortPlatformLabel(context, plat,
                            R.string.haf_share_platform_short));
                }
                sb.append(") ");

                // Letzter Takt
                ConnectionPart lastJourney = trip.getSection(depIndexes[1]);
                sb.append(context.getString(R.string.haf_share_arrival_prefix_short,
                        lastJourney.getArrivalStop().getLocation().getName()));
                sb.append(" (");
                sb.append(context.getString(R.string.haf_share_arrival_short,
                        AppUtils.formatTimeOfDay(context, lastJourney.getArrivalStop().getArrivalTime(), false)));
                plat = lastJourney.getArrivalStop().getArrivalPlatform();
                if (plat != null && !TextUtils.isEmpty(plat.getDisplayName())) {
                    sb.append(", ");
                    sb.append(AppUtils.getShortPlatformLabel(context, plat,
                            R.string.haf_share_platform_short));
                }
                sb.append(")");

                // Zwischentakte
                boolean requireComma = true;
                // Vias are the departure stops of the later journeys, where the traveller changes;
                // non-journey sections are skipped. With indices {0, 2} and a walk at 1, i=1 is
                // skipped and i=2 adds a comma, the via_1 text with section 2's stop, and a
                // bracket with line name, departure and platform; any further journey uses the
                // via_n text without the leading comma.
                for (int i = depIndexes[0] + 1; i <= depIndexes[1]; i++) {
                    if (!(trip.getSection(i) instanceof Journey)) {
                        continue;
                    }
                    ConnectionPart jny = trip.getSection(i);
                    if (requireComma) {
                        sb.append(", ");
                        sb.append(context.getString(R.string.haf_share_via_1, jny.getDepartureStop().getLocation().getName()));
                        sb.append(" ");
                        requireComma = false;
                    } else {
                        sb.append(context.getString(R.string.haf_share_via_n, jny.getDepartureStop().getLocation().getName()));
                        sb.append(" ");
                    }
                    sb.append("(");
                    // Unlike the first section, a via's line name is appended without an emptiness
                    // check.
                    sb.append(jny.getName());
                    sb.append(", ");
                    sb.append(context.getString(R.string.haf_share_departure_short,
                            AppUtils.formatTimeOfDay(context, jny.getDepartureStop().getDepartureTime(), false)));
                    plat = jny.getDepartureStop().getDeparturePlatform();
                    if (plat != null && !TextUtils.isEmpty(plat.getDisplayName())) {
                        sb.append(", ");
                        sb.append(AppUtils.getShortPlatformLabel(context, plat,
                                R.string.haf_share_platform_short));
                    }
                    sb.append(") ");
                }
                // This layout sets no subject, so the action keeps whatever subject it had before.
                action.body = sb.toString();
            }
        }
    }

    /**
     * Baut einen dem Text zusammen, der geteilt werden soll.
     *
     * @param trip    Zeiger auf Verbindung
     * @return Verbindung als genormten Text
     */
    public static String buildShareText(Context context, Connection trip) {
        // Starts with the header; each section then adds its lines and a blank line separates
        // sections, so three sections give header, 1) block, blank, 2) block, blank, 3) block.
        StringBuilder sb = new StringBuilder();
        // Header arguments: date label, number of changes ("1 change", "2 changes") and duration text.
        sb.append(context.getString(R.string.haf_share_message_header,
                AppUtils.formatDateLabel(context, trip.getDepartureDate(), true, LabelStyle.SHORT_NODAY),
                context.getResources().getQuantityString(R.plurals.haf_changes, trip.getChangeCount(), trip.getChangeCount()),
                AppUtils.formatDurationText(context, HciUtils.minutesOfDay(trip.getDuration()), TextLength.NORMAL)));

        for (int i = 0; i < trip.getSectionCount(); i++) {
            ConnectionPart journey = trip.getSection(i);
            // Nummerierung
            if (trip.getSectionCount() > 1) {
                // The number and two tabs appear only when the connection has more than one
                // section.
                sb.append(i + 1);
                sb.append(")\t\t");
            }
            // Routenname: a journey's line name
            sb.append(journey instanceof TripInfo ? ((TripInfo) journey).getName() : AppUtils.getStopName(context, journey));
            sb.append("\n");

            // Sections that are not Journey instances get only their name line unless they are the
            // first or last section, whose times are always printed.
            boolean isJourney = journey instanceof Journey;
            // Fahrtzielangabe
            if (isJourney) {
                String routeDir = ((Journey) journey).getDestination();
                // A missing destination or the placeholder --- suppresses the direction line.
                if (routeDir != null && !routeDir.equals("---")) {
                    sb.append("-> ");
                    sb.append(routeDir);
                    sb.append("\n");
                }
            }

            // Abfahrt
            if (isJourney || i == 0 || i == trip.getSectionCount() - 1) {
                sb.append(context.getString(R.string.haf_share_departure_long,
                        AppUtils.formatTimeOfDay(context, journey.getDepartureStop().getDepartureTime(), false),
                        journey.getDepartureStop().getLocation().getName()));
                Platform dep = journey.getDepartureStop().getDeparturePlatform();
                if (dep != null && !TextUtils.isEmpty(dep.getDisplayName())) {
                    sb.append(", ");
                    sb.append(AppUtils.getShortPlatformLabel(context, dep,
                            R.string.haf_share_platform_long));
                }
                sb.append("\n");

                // Ankunft
                sb.append(context.getString(R.string.haf_share_arrival_long,
                        AppUtils.formatTimeOfDay(context, journey.getArrivalStop().getArrivalTime(), false),
                        journey.getArrivalStop().getLocation().getName()));
                Platform arr = journey.getArrivalStop().getArrivalPlatform();
                if (arr != null && !TextUtils.isEmpty(arr.getDisplayName())) {
                    sb.append(", ");
                    sb.append(AppUtils.getShortPlatformLabel(context, arr,
                            R.string.haf_share_platform_long));
                }
                sb.append("\n");
            }

            // No blank line follows the last section, so the text ends with that section's final
            // newline, which the step below strips.
            if (i != trip.getSectionCount() - 1) sb.append("\n");
        }

        // Entferne letzten, überflüssigen Zeilenumbruch
        int l = sb.lastIndexOf("\n");
        // The newline is removed only if it is the very last character; otherwise the text stays
        // as it is.
        if (l == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
