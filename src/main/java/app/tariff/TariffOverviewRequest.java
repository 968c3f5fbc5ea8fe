/*
 * Carries the screen host, navigation controller, connection and journey request.
 * TariffOverviewAdapter's product click handler reads these fields after casting its callback to
 * this type.
 */
package app.tariff;

import app.config.MainScreenHost;
import app.config.NavigationController;
import app.data.Connection;
import app.connection.request.JourneyRequest;

public class TariffOverviewRequest implements TariffOverviewAdapter.OverviewCallback
{
    public MainScreenHost host;
    public NavigationController requestContext;
    public Connection connection;
    public JourneyRequest selection;

    public TariffOverviewRequest(MainScreenHost host, NavigationController requestContext, Connection connection, JourneyRequest selection)
    {
        this.host = host;
        this.requestContext = requestContext;
        this.connection = connection;
        this.selection = selection;
    }
}
