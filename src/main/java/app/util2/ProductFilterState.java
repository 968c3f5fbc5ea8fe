package app.util2;

/**
 * What HCI requests ask the server for: the protocol extension (filterName, null for none) and
 * the optional parts of journeys and routes.
 */
public class ProductFilterState {

    public String filterName;
    public boolean withPlatform;
    public boolean withRealtime;
    public boolean withCancelled;
    public boolean withStops;
    public boolean gisDescription;
    public boolean gisPolyline;
    public boolean gisEco;
}
