package app.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.connection.summary.LocationItem;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

/**
 * Row of a nearby-locations page of a home module: the location with its icon and its distance
 * from the module's reference point (geoPoint).
 */
public class LocationRowModel extends LocationItem {

    public boolean showSeparator;

    public LocationRowModel(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public Drawable getIcon() {
        return new LocationIconProvider(context, location).getIcon();
    }

    @Override
    public boolean showsDistance() {
        return true;
    }
}
