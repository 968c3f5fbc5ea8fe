/*
 * Fills the departure and arrival times from the section indices HciUtils finds, falling back to
 * the first and last section. The departure time is hidden when the request targets a journey. Two
 * walk-info lines show the connection's own departure or arrival time, but only when the matched
 * section is not the first or the last. They also need the visible flag and must not be disabled
 * by config.
 */
package app.datetime.stoptime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;
import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DepartureInfo;
import app.hci.HciUtils;
import app.util.AppUtils;

import de.talnolor.android.R;

/**
 * Dies ist eine Behaviour-Variante von {@link StopTimeView}, die die Zeiten am ersten und letzten
 * Stop der gefundenen Fahrten darstellt
 *
 * @see StopTimeView
 */

public class BasicStopTimeView extends AbstractStopTimeView {

    public BasicStopTimeView(Context context, ViewGroup stopTimeContainer, Connection connection, JourneyRequest currentStop) {
        super(context, stopTimeContainer, connection, currentStop);
    }

    /**
     * Aktualisieren der Informationen in der View
     */
    @Override
    public void refresh() {
        int[] changeStops = HciUtils.findJourneyIndices(connection);
        // The fallback {0, sectionCount - 1} also keeps both walk-info lines hidden below. For
        // example, with 3 sections and indices {1, 2}, departure info is shown but arrival info is
        // not.
        if (null == changeStops) {
            changeStops = new int[] {0, connection.getSectionCount() - 1};
        }
        // These locals shadow the TextView fields of the same name, so those fields are reached
        // through this below.
        DepartureInfo departureInfo = connection.getSection(changeStops[0]).getDeparture();
        DepartureInfo arrivalInfo = connection.getSection(changeStops[1]).getArrival();

        // With a journey in the request, the departure slot is INVISIBLE rather than GONE, so it
        // keeps its layout space.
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

        if (visible && !AppConfig.config.isConnectionWalkInfosDisabled()) {
            // Shown only when the matched departure section is not the first, meaning other
            // sections come before it.
            if (null != this.departureInfo && changeStops[0] != 0) {
                int departureTime = connection.getDeparture().getDepartureTime();
                this.departureInfo.setText(AppUtils.formatStopTime(context, departureTime, false));
                this.departureInfo.setVisibility(View.VISIBLE);
            } else if(null != this.departureInfo) {
                this.departureInfo.setVisibility(View.GONE);
            }
        } else if(null != this.departureInfo) {
                this.departureInfo.setVisibility(View.GONE);
        }

        if (visible && !AppConfig.config.isConnectionWalkInfosDisabled()) {
            // The arrival line mirrors this rule: shown only when the matched arrival section is
            // not the last one.
            if (null != this.arrivalInfo && changeStops[1] != connection.getSectionCount() - 1) {
                int arrivalTimeChangeStop = connection.getArrival().getArrivalTime();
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
