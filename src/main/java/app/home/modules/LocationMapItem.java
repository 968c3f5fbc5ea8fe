package app.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.ui.map.MapItem;
import app.util2.LocationIconProvider;

import de.talnolor.data.Location;

/**
 * Map item for one location, always visible, clickable and focusable on layer 1; highlighting is
 * set through the public field.
 */
public class LocationMapItem extends MapItem {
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
        // A new icon drawable is built from the location on every call.
        return new LocationIconProvider(context, location).getIcon();
    }

    @Override
    public CharSequence getDescription() {
        return location.getDescription();
    }

    @Override
    public int getLayer() {
        return 1;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }
}
