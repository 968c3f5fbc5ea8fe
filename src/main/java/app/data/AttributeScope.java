package app.data;

import de.talnolor.data.Location;

/**
 * Where an attribute of a journey holds: its stop range (Counters) and the direction that it is
 * limited to.
 */
public interface AttributeScope extends Counters {

    /** The direction (its destination) that the attribute holds for; null for every direction. */
    default Location getDirection() {
        return null;
    }
}
