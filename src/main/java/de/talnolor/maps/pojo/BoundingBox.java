/*
 * Holds one rectangular map area as four integer corner coordinates and an optional id. A
 * deserializer can fill it through the no-argument constructor and public fields, or it can be
 * copied from a server rectangle. Two boxes are equal only when the id and all four corners match,
 * and the hash uses the same five fields, so boxes can serve as map keys or set members.
 */
package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * A named map area from the map configuration, given by its lower left and upper right corners in
 * micro degrees (degrees times 1E6).
 */
public class BoundingBox {
    public String id;
    public int lowerLeftLatitude;
    public int lowerLeftLongitude;
    public int upperRightLatitude;
    public int upperRightLongitude;

    public BoundingBox() {
    }

    /** The box of a rectangle that the server gives. */
    public BoundingBox(de.talnolor.data.GeoRect rect) {
        // The id stays null here; only the four corners are copied from the rectangle.
        lowerLeftLatitude = rect.getLowerLeftLatitude();
        lowerLeftLongitude = rect.getLowerLeftLongitude();
        upperRightLatitude = rect.getUpperRightLatitude();
        upperRightLongitude = rect.getUpperRightLongitude();
    }

    public String getId() {
        return id;
    }

    public int getLowerLeftLatitude() {
        return lowerLeftLatitude;
    }

    public int getLowerLeftLongitude() {
        return lowerLeftLongitude;
    }

    public int getUpperRightLatitude() {
        return upperRightLatitude;
    }

    public int getUpperRightLongitude() {
        return upperRightLongitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of any subclass never equals a plain box.
        if (o == null || BoundingBox.class != o.getClass()) {
            return false;
        }
        BoundingBox box = (BoundingBox) o;
        return lowerLeftLatitude == box.lowerLeftLatitude && lowerLeftLongitude == box.lowerLeftLongitude
                && upperRightLatitude == box.upperRightLatitude && upperRightLongitude == box.upperRightLongitude
                && Objects.equals(id, box.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude);
    }
}
