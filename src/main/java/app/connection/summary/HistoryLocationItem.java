/*
 * List row for a location from history. It is always highlighted and uses the location's own icon.
 * The showDescription flag turns map selection and distance display on or off together.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.config.FeatureFlags;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

public class HistoryLocationItem extends LocationItem {
    public final boolean showDescription;

    public HistoryLocationItem(Context context, Location location, boolean showDescription) {
        this.context = context;
        this.location = location;
        this.showDescription = showDescription;
    }

    @Override
    public boolean showsProducts() {
        // Products show only when the feature flag is on and the location is a station with a
        // non-empty product list.
        return FeatureFlags.getBoolean("HISTORY_LOCATION_SHOW_PRODUCTS", false)
                && location.getType() == Location.TYP_STATION && location.getProducts() != null && location.getProducts().size() > 0;
    }

    @Override
    public boolean isSelectableOnMap() {
        return showDescription;
    }

    @Override
    public boolean showsDistance() {
        return showDescription;
    }

    @Override
    public boolean isHighlighted() {
        return true;
    }

    @Override
    public Drawable getIcon() {
        return new LocationIconProvider(context, location).getIcon();
    }

    @Override
    public CharSequence getSubtitle() {
        // When products are shown the subtitle comes from the base class, which is null. Otherwise
        // it is the location description, or the base value again when that description is empty.
        return showsProducts() ? super.getSubtitle()
                : (!TextUtils.isEmpty(location.getDescription()) ? location.getDescription()
                : super.getSubtitle());
    }
}
