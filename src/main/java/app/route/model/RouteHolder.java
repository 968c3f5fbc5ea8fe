/*
 * Holds a single MainScreenHost in a final field set at construction.
 */
package app.route.model;

import app.config.MainScreenHost;

public class RouteHolder
{
    public final MainScreenHost route;

    public RouteHolder(MainScreenHost route)
    {
        this.route = route;
    }
}
