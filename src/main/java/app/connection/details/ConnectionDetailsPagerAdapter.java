/*
 * Supplies pager pages for a list of connections. Each connection gets one header view, plus an
 * optional first page for loading earlier connections and an optional last page for loading later
 * ones; each extra page appears when the list allows that scroll and connection scrolling is
 * enabled in the app config. setConnection must run before the pager asks for pages, because
 * getCount and instantiateItem read the count and the list it stores. Every page is a freshly
 * inflated view that is added to the container and also serves as its own page key.
 */
package app.connection.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.ConnectionList;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;

public class ConnectionDetailsPagerAdapter extends DynamicPagerAdapter {
    public MainScreenHost activity;
    public ConnectionList connection;
    public int count = 0;
    public boolean rtl;

    public ConnectionDetailsPagerAdapter(MainScreenHost activity) {
        this.activity = activity;
        this.rtl = AppUtils.isRtl(activity.getContext());
    }

    /**
     * Sets the connections to show.
     *
     * @param connection connections to show.
     */
    public void setConnection(ConnectionList connection) {
        this.connection = connection;
        count = connection.getConnectionCount();
        // The count is the number of connections plus one for each enabled scroll page; for
        // example, 3 connections with both scroll pages give 5.
        if (connection.canScrollEarlier() && AppConfig.INSTANCE.isConnectionScrollEnabled()) {
            count++;
        }
        if (connection.canScrollLater() && AppConfig.INSTANCE.isConnectionScrollEnabled()) {
            count++;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object objectToDestroy) {
        container.removeView((View) objectToDestroy);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This shift moves past the scroll-earlier page, so the connections start at 0 and that
        // page becomes -1. With 3 connections and both scroll pages, pager positions 0 to 4 map to
        // -1, 0, 1, 2 and 3.
        if (connection.canScrollEarlier() && AppConfig.INSTANCE.isConnectionScrollEnabled()) {
            position--;
        }
        int original = position;
        // This is the mirrored index; with 3 connections, original 0 maps to 2 and original 2 maps
        // to 0.
        position = connection.getConnectionCount() - 1 - position;
        View returnView;
        if (original == -1) {
            returnView = LayoutInflater.from(activity.getContext()).inflate(R.layout.haf_view_connection_details_header_scrollup, container, false);
            container.addView(returnView, 0);
        } else if (original == connection.getConnectionCount()) {
            returnView = LayoutInflater.from(activity.getContext()).inflate(R.layout.haf_view_connection_details_header_scrolldown, container, false);
            container.addView(returnView, 0);
        } else {
            ConnectionView connectionView = (ConnectionView) LayoutInflater.from(activity.getContext()).inflate(R.layout.haf_view_connection_detail_head, container, false);
            connectionView.setWalkInfoVisible(false);
            connectionView.setClickable(false);
            // In right-to-left layouts the mirrored index is used, so the order of the connection
            // pages is reversed.
            connectionView.setConnection(null, connection.getConnection(rtl ? position : original), -1, -1, false, true, null, "ConnectionDetailsHeaderInfo", null);

            container.addView(connectionView, 0);
            returnView = connectionView;
        }
        return returnView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page when the data set changes,
        // so a new connection list is picked up.
        return POSITION_NONE;
    }
}
