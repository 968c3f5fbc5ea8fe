/*
 * Row whose icon, title, subtitle and background are plain fields set by the caller, not derived
 * from the location. Only the stop and address flags are derived, from the location type, whenever
 * updateLocation runs.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.config.FeatureFlags;

import de.talnolor.data.Location;

public class TypedLocationItem extends LocationItem {
    public Drawable icon;
    public CharSequence subtitle;
    public CharSequence title;
    /**
     * Returned as the background color value in place of the base color resource.
     */
    public int bgLevel;

    public boolean isStop;
    public boolean isAddress;
    public boolean isRefined;

    public TypedLocationItem(Context context, Location location) {
        this.context = context;

        updateLocation(location);
    }

    /**
     * The first list of type codes marks a stop; the address list is the same minus 98, so every
     * address is also a stop. Any other type clears both flags.
     */
    public void updateLocation(Location location) {
        this.location = location;

        int type = location.getType();
        isStop = type == 98 || type == 96 || type == 95 || type == 97 || type == 105 || type == 106 || type == 107;
        isAddress = type == 96 || type == 95 || type == 97 || type == 105 || type == 106 || type == 107;
    }

    @Override
    public int getBackgroundColor() {
        return bgLevel;
    }

    @Override
    public boolean showsFavoriteButton() {
        // Stops never get a favorite button; other locations get one when refined or not marked to
        // refine.
        return !isStop && (isRefined || !location.isToRefine());
    }

    @Override
    public boolean showsProducts() {
        return !FeatureFlags.getBoolean("STATION_LIST_HIDE_PRODUCTS", false)
                && location.getType() == Location.TYP_STATION && location.getProducts() != null && location.getProducts().size() > 0;
    }

    @Override
    public boolean isDirectionHidden() {
        return super.isDirectionHidden() &&
                (location.getType() == Location.TYP_STATION || location.getType() == Location.TYP_POI || location.getType() == Location.TYP_ADRESSE) &&
                geoPoint != null;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public boolean isAddress() {
        return isAddress;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public Typeface getTypeface() {
        return isStop ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public boolean isHighlighted() {
        return true;
    }

    @Override
    public int getMaxLines() {
        // No line limit, unlike the base default of 2.
        return Integer.MAX_VALUE;
    }
}
