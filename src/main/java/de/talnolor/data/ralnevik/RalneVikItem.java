/*
 * Holds one stored entry: a name, a location copy, a list position, a numeric id and one of three
 * icon forms (icon key, initials or bitmap). Constructors and setLocation wrap any given location
 * in a new LocationCopy, while the copy constructor shares the other item's references. Equality
 * compares id, name, location name and all three icon forms, but ignores position.
 */
package de.talnolor.data.ralnevik;

import android.graphics.Bitmap;

import app.data.LocationCopy;

import de.talnolor.data.Location;

import java.util.Objects;

public class RalneVikItem {

    public LocationCopy location;

    public String name;

    public String iconKey;

    public String initials;

    public int position;

    public Bitmap bitmap;

    /**
     * -1 means no id has been assigned yet; RalneVikStore.storeId treats -1 as a request to
     * allocate a fresh id.
     */
    public int id = -1;

    public RalneVikItem() {
        // Leaves location null, so isEmpty() is true, and position is -1 until set.
        this(null, null, null, -1);
    }

    public RalneVikItem(String name, String iconKey, Location location, int position) {
        if (location != null) {
            this.location = new LocationCopy(location);
        }

        this.name = name;
        this.iconKey = iconKey;
        this.position = position;
    }

    public RalneVikItem(RalneVikItem other) {
        // Copies references only, so this item and other share the same LocationCopy and Bitmap
        // objects.
        this.location = other.location;
        this.name = other.name;
        this.iconKey = other.iconKey;
        this.position = other.position;
        this.bitmap = other.bitmap;
        this.id = other.id;
        this.initials = other.initials;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // RalneVikItem.
        if (other == null || RalneVikItem.class != other.getClass()) return false;
        // Locations are compared only by getName(), and position is not compared at all. Two items
        // with the same id, name, location name and icon fields are therefore equal even when they
        // sit at different positions.
        RalneVikItem that = (RalneVikItem) other;

        // Check base parameter
        if (this.id != that.id) {
            return false;
        }

        // Check name and location
        return Objects.equals(this.getName(), that.getName()) &&
                Objects.equals(this.getLocation() != null ? this.getLocation().getName() : null,
                        that.getLocation() != null ? that.getLocation().getName() : null) &&
                // Check icon key, (initials), and bitmap
                (Objects.equals(this.getIconKey(), that.getIconKey()) &&
                        Objects.equals(this.getInitials(), that.getInitials()) &&
                        Objects.equals(this.getBitmap(), that.getBitmap()));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getId() {
        return id;
    }

    public String getInitials() {
        return initials;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    /**
     * An item counts as empty exactly when no location is set, for example one made with the
     * no-argument constructor.
     */
    public boolean isEmpty() {
        return this.location == null;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * Passing null clears the location, which makes isEmpty() return true.
     */
    public void setLocation(Location location) {
        if (location != null) {
            this.location = new LocationCopy(location);
        }
        else {
            this.location = null;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
