/*
 * Adapts a Location as a map item on fixed layer 1 that is always visible, clickable and
 * focusable, with highlighting set from outside through a public flag.
 */
package app.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.connection.summary.LocationItem;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

public class LocationMapItem extends LocationItem {
    /**
     * Read by isHighlighted; false until a caller sets it.
     */
    public boolean highlighted;

    public LocationMapItem(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public Drawable getIcon() {
        // A new provider builds the icon on every call; nothing is cached.
        return new LocationIconProvider(context, location).getIcon();
    }

    public CharSequence getDescription() {
        return location.getDescription();
    }

    public int getLayer() {
        return 1;
    }

    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    public boolean isFocusable() {
        return true;
    }
}
