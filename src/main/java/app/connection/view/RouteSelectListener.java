/*
 * When a trip action yields a connection, builds a tariff list screen and shows it through the
 * context's navigation, with the fragment as the origin. The screen is built from the fragment's
 * context, the fragment itself, that connection, and the fragment's current request.
 */
package app.connection.view;

import app.data.Connection;
import app.tariff.TariffListFragment;
import app.trip.details.TripActionCallback;

public class RouteSelectListener implements TripActionCallback {
    public final ConnectionOverviewFragment host;

    public RouteSelectListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // app.trip.details.TripActionCallback
    public void onResult(Connection connection) {
        TariffListFragment tariffListFragment = new TariffListFragment(this.host.talnolorContext, this.host, connection, this.host.request);
        this.host.talnolorContext.getNavigation().show(tariffListFragment, this.host, 7);
    }
}
