package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * Offline tiles of a map mode: the name of the tile package to use and whether the mode shows only
 * offline tiles.
 */
public class OfflineSupport extends Zoomable {
    public String basePackage;
    public Boolean onlyOffline;

    public String getBasePackage() {
        return basePackage;
    }

    public boolean isOnlyOffline() {
        return onlyOffline != null && onlyOffline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        OfflineSupport that = (OfflineSupport) o;
        return Objects.equals(basePackage, that.basePackage) && Objects.equals(onlyOffline, that.onlyOffline);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), basePackage, onlyOffline);
    }
}
