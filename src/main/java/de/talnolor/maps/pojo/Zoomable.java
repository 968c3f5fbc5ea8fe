package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * Base of the map configuration objects that are shown only between two zoom levels. Either limit
 * may be null, meaning unset.
 */
public class Zoomable {
    public Integer minZoomlevel;
    public Integer maxZoomlevel;

    public Integer getMinZoomlevel() {
        return minZoomlevel;
    }

    public Integer getMaxZoomlevel() {
        return maxZoomlevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Zoomable)) {
            return false;
        }
        Zoomable zoomable = (Zoomable) o;
        return Objects.equals(minZoomlevel, zoomable.minZoomlevel) && Objects.equals(maxZoomlevel, zoomable.maxZoomlevel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(minZoomlevel, maxZoomlevel);
    }
}
