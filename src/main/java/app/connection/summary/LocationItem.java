/*
 * Base type for rows that display a Location. Each getter is a display decision with a default
 * that subclasses override: title, subtitle, icon, typeface, line count, background, and which
 * extras appear (distance, favorite button, products, map selection, direction).
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.config.FeatureFlags;
import app.connection.details.ViewProvider;
import app.search.select.FavoriteToggleListener;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.ui.view.FavoriteAndDistanceView;

public abstract class LocationItem {
    /**
     * Subclass constructors set context and location. getTitle and the default favorite listener
     * read location, so it must be non-null before they run.
     */
    public Context context;

    public Location location;

    /**
     * Some subclasses hide the direction when this is null.
     */
    public GeoPoint geoPoint;

    public boolean isClickable() {
        return false;
    }

    public abstract Drawable getIcon();

    public CharSequence getTitle() {
        return location.getName();
    }

    public CharSequence getSubtitle() {
        return null;
    }

    public boolean isAddress() {
        return false;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public boolean isHighlighted() {
        return false;
    }

    public int getMaxLines() {
        return 2;
    }

    public boolean isSelectableOnMap() {
        return false;
    }

    public boolean showsDistance() {
        return false;
    }

    public boolean showsFavoriteButton() {
        return true;
    }

    public boolean showsProducts() {
        return false;
    }

    public ViewProvider getContentProvider() {
        return null;
    }

    public ViewProvider getSecondaryContentProvider() {
        return null;
    }

    public boolean hasSecondaryLine()
    {
        return false;
    }

    public View.OnClickListener getFavoriteClickListener(FavoriteAndDistanceView view) {
        return new FavoriteToggleListener(view, location);
    }

    public int getBackgroundColor() {
        return R.color.haf_divider;
    }

    public boolean isDirectionHidden() {
        // Direction is hidden unless the LOCATION_DIRECTION_SHOW flag is on, and that flag
        // defaults to off.
        return !FeatureFlags.getBoolean("LOCATION_DIRECTION_SHOW", false);
    }
}
