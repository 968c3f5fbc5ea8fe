/*
 * Map flyout row for a location. It is clickable, always shows distance and is never
 * map-selectable, and it uses the map icon unless an icon is cached.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.config.FeatureFlags;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

public class MapLocationItem extends LocationItem {

    public Drawable cachedIcon;

    public MapLocationItem(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public boolean isSelectableOnMap() {
        return false;
    }

    @Override
    public boolean showsDistance() {
        return true;
    }

    @Override
    public boolean showsFavoriteButton() {
        // The favorite button needs the MAP_FLYOUT_FAVORITE flag and a location that is both not
        // marked to refine and selectable on the map.
        return FeatureFlags.getBoolean("MAP_FLYOUT_FAVORITE", false) && !location.isToRefine() && location.isMapSelectable();
    }

    @Override
    public boolean showsProducts() {
        return location.getType() == Location.TYP_STATION && location.getProducts() != null && location.getProducts().size() > 0;
    }

    @Override
    public boolean isDirectionHidden() {
        // Hidden when the flag is off or either point is missing; a direction needs both the
        // item's geoPoint and the location's point.
        return !FeatureFlags.getBoolean("LOCATION_DIRECTION_SHOW", false) || geoPoint == null || location.getPoint() == null;
    }

    @Override
    public Drawable getIcon() {
        return cachedIcon == null ?  new LocationIconProvider(context, location).getMapIcon() : cachedIcon;
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
