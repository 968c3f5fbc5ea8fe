/*
 * Station list row using the location's own icon, with products shown unless the
 * STATION_LIST_HIDE_PRODUCTS flag is on.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.config.FeatureFlags;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

public class StationListItem extends LocationItem {

    public StationListItem(Context context, Location location) {
        this.location = location;
        this.context = context;
    }

    @Override
    public boolean showsProducts() {
        return !FeatureFlags.getBoolean("STATION_LIST_HIDE_PRODUCTS", false)
                && location.getType() == Location.TYP_STATION && location.getProducts() != null && location.getProducts().size() > 0;
    }

    @Override
    public boolean isDirectionHidden() {
        // Unlike the base class, this ignores the direction flag: direction shows whenever both
        // the geoPoint and the location's point exist.
        return geoPoint == null || location.getPoint() == null;
    }

    public Drawable getIcon() {
        return new LocationIconProvider(context, location).getIcon();
    }

    @Override
    public CharSequence getSubtitle() {
        // The description fills the subtitle only when products are not shown and it is non-empty;
        // otherwise the base null subtitle is used.
        return showsProducts() ? super.getSubtitle()
                : (!TextUtils.isEmpty(location.getDescription()) ? location.getDescription()
                : super.getSubtitle());
    }
}
