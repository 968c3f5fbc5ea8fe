/*
 * Fills the inherited connection header with the details of one connection. The getters supply
 * start and target time and name, date, duration, price and transfer count, while favourites are
 * switched off. setData must run first, because it stores the connection and the first and last
 * stops that these getters dereference, and it ends by calling updateViews. A configuration flag
 * makes the shown start and target skip sections that are not Journey objects.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.Connection;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Journey;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.android.R;

public class ConnectionDetailsHeaderView extends ConnectionHeaderView {

    /**
     * Optional; only getStartName reads it, to prefer its reference stop name.
     */
    public JourneyRequest connectionHolder;

    public Connection connection;
    public DepartureInfo firstStop;
    public DepartureInfo lastStop;

    public ConnectionDetailsHeaderView(Context context) {
        super(context);
    }

    @Override
    public String getTargetFullText() {
        return getContext().getString(
                R.string.haf_descr_conn_arrival_time_station_block, getTargetDescr(), getTargetName()
        );
    }

    @Override
    public String getTargetDescr() {
        // The arrival time of lastStop is wrapped in a DateTime through fromHhmm before being
        // formatted as a time.
        return AppUtils.formatTime(getContext(), new DateTime(DateTime.fromHhmm(0, lastStop.getArrivalTime())));
    }

    @Override
    public String getTargetName() {
        return lastStop.getLocation().getName();
    }

    @Override
    public String getDate() {
        DateTime date = connection.getDate();

        return date != null ? AppUtils.formatDateTime(getContext(), date) : null;
    }

    @Override
    public String getStartFullText() {
        return getContext().getString(R.string.haf_descr_conn_start_time_station_block, getStartDescr(), getStartName());
    }

    @Override
    public String getStartDescr() {
        return AppUtils.formatTime(getContext(), new DateTime(DateTime.fromHhmm(0, firstStop.getDepartureTime())));
    }

    @Override
    public String getStartName() {
        // prefer the reference stop name, fall back to the first stop's name
        if (connectionHolder != null && connectionHolder.getReferenceStopName() != null) {
            return connectionHolder.getReferenceStopName();
        }
        return firstStop.getLocation().getName();
    }

    @Override
    public boolean isFavoriteEnabled() {
        // Favourites are disabled here: isFavorite is false and the click listener is null, though
        // getFavoriteIcon still returns an icon.
        return false;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public OnClickListener getFavoriteClickListener() {
        return null;
    }

    @Override
    public String getDuration() {
        return getContext().getString(R.string.haf_duration_descr, AppUtils.formatDurationShort(getContext(), connection.getDuration()));
    }

    @Override
    public String getPrice() {
        return AppUtils.formatPrice(getContext(), connection.getTariff());
    }

    @Override
    public Drawable getFavoriteIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.haf_ic_fav);
    }

    @Override
    public String getTransfers() {
        // The change count both picks the plural form and fills its placeholder, e.g. 2 yields the
        // plural text formatted with 2.
        return getContext().getResources().getQuantityString(R.plurals.haf_changes, connection.getChangeCount(), connection.getChangeCount());
    }

    /**
     * Marks the save button as saved or not.
     */
    public void setSaveButtonState(boolean savedState) {
        // favoriteButton is inherited and may be null, in which case the call is skipped.
        if (favoriteButton != null) {
            favoriteButton.setSelected(savedState);
        }
    }

    public void setData(MainScreenHost mainHost, JourneyRequest connectionHolder, Connection definitiveConn) {
        this.connectionHolder = connectionHolder;
        connection = definitiveConn;
        firstStop = connection.getDepartureStop();
        lastStop = connection.getArrivalStop();

        // With SHOW_ONLY_STATIONS_IN_CONNDETAILS_HEADER, which defaults to false, the first stop
        // comes from the first Journey section and the last stop from the last one. E.g. with
        // sections 0 and 3 of other types and sections 1 and 2 Journeys, the start is section 1's
        // departure and the target is section 2's arrival. Without any Journey the connection's
        // own stops stay.
        if (AppConfig.instance2.config.getBoolean("SHOW_ONLY_STATIONS_IN_CONNDETAILS_HEADER", false)) {
            for (int i = 0; i < connection.getSectionCount(); i++) {
                if (connection.getSection(i) instanceof Journey) {
                    firstStop = connection.getSection(i).getDepartureStop();
                    break;
                }
            }
            for (int i = connection.getSectionCount() - 1; i >= 0; i--) {
                if (connection.getSection(i) instanceof Journey) {
                    lastStop = connection.getSection(i).getArrivalStop();
                    break;
                }
            }
        }

        // Runs after the stops are final so the header texts use the adjusted stops.
        updateViews();
    }

    public ConnectionDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionDetailsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
