/*
 * Shows a connection list as rows: an optional first-connection row, the normal connections, then
 * an optional last-connection row, with an empty-state view as header. Position types decide which
 * source connection a row shows; a normal row's index shifts by one when a first connection
 * exists. Each connection view receives the largest total delay and visible stop count found
 * across the whole list, and normal rows show a date header where the departure day changes.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.connection.request.JourneyRequest;
import app.util2.ViewUtils;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.EmptyAdapterView;

public class ConnectionListAdapter extends FilterableSection {
    public EmptyAdapterView emptyView;
    /**
     * When true, connection views are given the interval push overview screen name.
     */
    public boolean intervalPushMode;

    public ConnectionListAdapter(Context context, ConnectionList connectionList, boolean intervalPushMode) {
        super(context, null);
        this.intervalPushMode = intervalPushMode;
        emptyView = new EmptyAdapterView(context);
        emptyView.setProgressMode(false);
    }


    @Override
    public int getCount() {
        // Normal connections plus one for each first or last connection present; e.g. 5
        // connections with both extras give 7, and no source gives 0.
        ConnectionList con = sourceProvider;
        return con == null ? 0 : (con.getFirstConnection() != null ? 1 : 0) + (con.getLastConnection() != null ? 1 : 0) + con.getConnectionCount();
    }

    /**
     * Normal rows skip the first-connection row; with a first connection, position 3 reads
     * connection 2.
     */
    public Connection getConnectionAt(int position) {
        ConnectionList connectionList = sourceProvider;
        switch (getPositionType(position)) {
            case FIRST:
                return connectionList.getFirstConnection();
            case LAST:
                return connectionList.getLastConnection();
            default:
                return connectionList.getConnection(position - (connectionList.getFirstConnection() == null ? 0 : 1));
        }
    }

    /**
     * The FIRST check runs first, so with a first connection and nothing else (count 1), position
     * 0 is FIRST. Expects a non-null source.
     */
    public ConnectionPosition getPositionType(int position) {
        if (sourceProvider.getFirstConnection() != null && position == 0)
            return ConnectionPosition.FIRST;
        if (sourceProvider.getLastConnection() != null && position == getCount() - 1)
            return ConnectionPosition.LAST;
        return ConnectionPosition.NORMAL;
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return emptyView;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        ConnectionView conView = null;
        switch (getPositionType(position)) {
            case FIRST:
                // First and last rows are inflated without a parent and use their own date setters
                // instead of the day header.
                conView = createConnectionView(sourceProvider.getFirstConnection(), null);
                conView.setDateVisible(false);
                conView.setFirstConnectionDate();
                break;
            case LAST:
                conView = createConnectionView(sourceProvider.getLastConnection(), null);
                conView.setDateVisible(false);
                conView.setLastConnectionDate();
                break;
            default:
                int index = position - (sourceProvider.getFirstConnection() != null ? 1 : 0);
                conView = createConnectionView(sourceProvider.getConnection(index), parent);
                // The header shows on the first normal row and wherever the day differs from the
                // row before; e.g. days D, D, D+1 show it at indexes 0 and 2.
                conView.setDateVisible(index == 0 || getDateKey(index) != getDateKey(index - 1));
                int dateKey = getDateKey(index);
                // Counts how many connections in the whole list share this row's day, for the date
                // text; this scans every connection for each row.
                int count = 0;
                for (int i = 0; i < sourceProvider.getConnectionCount(); i++) {
                    if (getDateKey(i) == dateKey) {
                        count++;
                    }
                }
                conView.setDateText(count);
                // Shown only on the first two normal rows, and only when the request is a
                // sotRequest and the first connection's id is MASTERCON-0.
                conView.setSotHintVisible(
                        sourceProvider.getRequest().sotRequest
                                && sourceProvider.getConnectionCount() != 0
                                && "MASTERCON-0".equals(sourceProvider.getConnection(0).getId())
                                && index < 2
                );
                conView.setPushButtonVisible(selected, clickListener);
                conView.setupTariffButton(filterView);
                break;
        }
        return conView;
    }

    /**
     * Inflates an unattached connection view and fills it for one connection. The delay and
     * stop-count maxima over all connections, including first and last, are recomputed on every
     * call.
     */
    public final ConnectionView createConnectionView(Connection connection, ViewGroup parent) {
        ConnectionView conView = (ConnectionView) LayoutInflater.from(context)
                .inflate(R.layout.haf_connection_view, parent, false);
        ViewUtils.setClickableBackground(conView);
        JourneyRequest request = sourceProvider.getRequest();
        // Only interval push mode passes a screen name; otherwise it is null.
        String screen = intervalPushMode ? "IntervalPushOverviewConnectionInfo" : null;
        int maxDT = 0;
        int maxDD = 0;
        ConnectionList list = sourceProvider;
        for (int i = 0; i < list.getConnectionCount(); i++) {
            maxDT = Math.max(maxDT, AppUtils.getTotalDelay(list.getConnection(i)));
            maxDD = Math.max(maxDD, AppUtils.countVisibleStops(list.getConnection(i)));
        }
        if (list.getFirstConnection() != null) {
            maxDT = Math.max(maxDT, AppUtils.getTotalDelay(list.getFirstConnection()));
            maxDD = Math.max(maxDD, AppUtils.countVisibleStops(list.getFirstConnection()));
        }
        if (list.getLastConnection() != null) {
            maxDT = Math.max(maxDT, AppUtils.getTotalDelay(list.getLastConnection()));
            maxDD = Math.max(maxDD, AppUtils.countVisibleStops(list.getLastConnection()));
        }
        conView.setConnection(
                request,
                connection,
                maxDT,
                maxDD,
                request != null && (request.sotRequest || request.journey != null),
                false,
                "ConnectionOverviewConnection",
                "ConnectionOverviewConnectionInfo",
                screen
        );
        return conView;
    }

    /**
     * Builds a date-time from the connection's date and departure time and returns its day count,
     * so rows are grouped by departure day.
     */
    public final int getDateKey(int i) {
        Connection con = sourceProvider.getConnection(i);
        DateTime dt = new DateTime(DateTime.fromHhmm(con.getDate().getDosDays(), con.getDeparture().getDepartureTime()));
        return dt.getDosDays();
    }

    public enum ConnectionPosition {
        NORMAL,
        FIRST,
        LAST
    }


    @Override
    public void setFilterText(CharSequence filterText) {
        if (filterText == null)
            filterText = "";
        // The parameter may be reassigned above, so this final copy is what the runnable captures.
        final CharSequence f = filterText;
        AppUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                emptyView.setText(f);
                emptyView.setVisibility(f.length() != 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

}
