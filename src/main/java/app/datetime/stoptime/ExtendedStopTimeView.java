/*
 * Fills the departure and arrival views with the connection's overall departure and arrival, then
 * adds walk-info lines for the section indices HciUtils finds. The departure line is a styled
 * span: the departure label, a delay status span from DelayFormatter, the stop name and a short
 * platform label, coloured when the platform changed. The arrival line is only the scheduled
 * arrival time at the matched section. Both lines need the visible flag, walk infos enabled in
 * config and found indices. The matched section must also not be the first (for departure) or the
 * last (for arrival).
 */
package app.datetime.stoptime;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DepartureInfo;
import app.hci.HciUtils;
import app.util.AppUtils;
import app.util2.DelayFormatter;

import de.talnolor.android.R;

/**
 * Dies ist eine Behaviour-Variante von {@link StopTimeView}, die erweiterte Eigenschaften besitzt:
 * <ul>
 * <li>Abfahrts/Ankunftszeit</li>
 * <li>Infos zum Umstieg</li>
 * <li>Plattform/Gleis</li>
 * </ul>
 *
 * @see StopTimeView
 */

public class ExtendedStopTimeView extends AbstractStopTimeView {

    public ExtendedStopTimeView(Context context, ViewGroup stopTimeContainer, Connection connection,
            JourneyRequest currentStop) {
        super(context, stopTimeContainer, connection, currentStop);
    }

    /**
     * Aktualisieren der Informationen in der View
     */
    @Override
    public void refresh() {
        // May be null. Unlike BasicStopTimeView there is no fallback here, and null hides both
        // walk-info lines.
        int[] changeStops = HciUtils.findJourneyIndices(connection);
        // These locals shadow the TextView fields, which are reached through this.
        DepartureInfo departureInfo = connection.getDeparture();
        DepartureInfo arrivalInfo = connection.getArrival();
        // A journey in the request leaves the departure slot INVISIBLE, which keeps its layout
        // space.
        if(null != this.stopInfo && this.stopInfo.journey != null) {
            departureView.setVisibility(View.INVISIBLE);
        } else {
            departureView.setVisibility(View.VISIBLE);
            // In 12-hour mode both time views reserve the haf_time_am_pm_width dimension as their
            // minimum width.
            if(!AppConfig.config.isTwentyFourHourTime()) {
                departureView.setMinWidth((int) context.getResources().getDimension(R.dimen.haf_time_am_pm_width));
            }
            departureView.setStop(departureInfo, true);
        }
        if(!AppConfig.config.isTwentyFourHourTime()) {
            arrivalView.setMinWidth((int) context.getResources().getDimension(R.dimen.haf_time_am_pm_width));
        }
        arrivalView.setStop(arrivalInfo, false);

        // Umstiegsinfos nur, wenn sie per Konfiguration nicht deaktiviert sind
        if (visible && !AppConfig.config.isConnectionWalkInfosDisabled()) {
            // For example, with four sections and indices {2, 3}, the departure line is built for
            // section 2. The arrival line is hidden because 3 is the last index.
            if (null != changeStops && changeStops[0] != 0 && null != this.departureInfo) {
                Resources rs = context.getResources();
                SpannableStringBuilder sb = new SpannableStringBuilder(rs.getString(R.string.haf_departure) + " ");
                DepartureInfo departure = connection.getSection(changeStops[0]).getDeparture();

                DelayFormatter delayFormatter = new DelayFormatter(context);
                // The icon resource is set before buildStatusSpan is called below.
                delayFormatter.iconRes = R.drawable.haf_rt_stboard;
                // circa prefix for approximate delays, cancelled styling, the default delay colours
                sb.append(delayFormatter.buildStatusSpan(
                        departure.getDepartureTime(),
                        departure.getRealtimeDepartureTime(),
                        departure.isDepartureApproxDelay(),
                        departure.isDepartureCancelled(),
                        0));

                sb.append(" ").append(departure.getLocation().getName());

                String platform = AppUtils.getShortPlatformLabel(context, departure.getDeparturePlatform(), R.string.haf_descr_platform);
                // An empty label adds neither the comma nor a colour span.
                if (platform.length() > 0) {
                    sb.append(", ");
                    int start = sb.length();
                    sb.append(platform);
                    int end = sb.length();
                    // The colour span covers only the platform text between start and end. The end
                    // > start check avoids a zero-length span.
                    if (departure.isDeparturePlatformChanged() && end > start) {
                        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.haf_platform_changed)),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                this.departureInfo.setText(sb);
                this.departureInfo.setVisibility(View.VISIBLE);
            } else if(null != this.departureInfo){
                this.departureInfo.setVisibility(View.GONE);
            }
        } else if(null != this.departureInfo){
            this.departureInfo.setVisibility(View.GONE);
        }
        // Umstiegsinfos nur, wenn sie per Konfiguration nicht deaktiviert sind
        if (visible &&!AppConfig.config.isConnectionWalkInfosDisabled()) {
            if (null != changeStops && changeStops[1] != connection.getSectionCount() - 1 && null != this.arrivalInfo) {
                // Only the scheduled arrival time is shown here, with no realtime value or delay.
                int arrivalTimeChangeStop = connection.getSection(changeStops[1]).getArrival().getArrivalTime();
                this.arrivalInfo.setText(AppUtils.formatStopTime(context, arrivalTimeChangeStop, false));
                this.arrivalInfo.setVisibility(View.VISIBLE);
            } else if (null != this.arrivalInfo) {
                this.arrivalInfo.setVisibility(View.GONE);
            }
        } else if (null != this.arrivalInfo) {
            this.arrivalInfo.setVisibility(View.GONE);
        }
    }

}
