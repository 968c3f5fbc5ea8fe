/*
 * Base for helpers that render a connection's departure and arrival times inside a given
 * container. The constructor looks up the two StopTimeView children and the two walk-info text
 * views by resource id. Subclasses then fill these in refresh from the stored connection, the
 * request and the visible flag.
 */
package app.datetime.stoptime;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.datetime.StopTimeListener;

import de.talnolor.android.R;
import de.talnolor.ui.view.StopTimeView;

/**
 * Dies ist eine Hilfsklasse zum Rendern und Setzen der Uhrzeiten an Start und Ziel
 *
 * @see BasicStopTimeView
 * @see ExtendedStopTimeView
 */

public abstract class AbstractStopTimeView implements StopTimeListener {

    public Context context;
    public StopTimeView departureView;
    public StopTimeView arrivalView;
    public Connection connection;
    public ViewGroup container;
    /**
     * When false, subclasses hide both walk-info lines in refresh.
     */
    public boolean visible = true;
    public JourneyRequest stopInfo;
    public TextView departureInfo;
    public TextView arrivalInfo;

    public AbstractStopTimeView(Context context, ViewGroup stopTimeContainer, Connection connection, JourneyRequest stopInfo) {
        this.connection = connection;
        this.context = context;
        this.stopInfo = stopInfo;

        container = stopTimeContainer;
        departureView = container.findViewById(R.id.stoptime_departure);
        arrivalView = container.findViewById(R.id.stoptime_arrival);
        // These two may be missing from the layout, so subclasses check them for null before use.
        departureInfo = container.findViewById(R.id.text_connection_walk_infos_start);
        arrivalInfo = container.findViewById(R.id.text_connection_walk_infos_end);
    }

    /**
     * Does nothing; enabling has no effect on stop-time views.
     */
    @Override
    public void setEnabled(boolean enable) {
    }
}
