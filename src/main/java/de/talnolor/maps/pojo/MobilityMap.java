package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The mobility map of a map configuration: its quick selection groups (filter buttons and settings
 * entries) and the groups of location layers whose locations it shows.
 */
public class MobilityMap {
    public Boolean enabled;
    public List<QuickSelectionGroup> quickSelectionGroup = new ArrayList<>();
    public List<LocationGroup> locationGroup = new ArrayList<>();

    public Boolean getEnabled() {
        return enabled;
    }

    public List<QuickSelectionGroup> getQuickSelectionGroup() {
        return quickSelectionGroup;
    }

    public List<LocationGroup> getLocationGroup() {
        return locationGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MobilityMap that = (MobilityMap) o;
        return Objects.equals(enabled, that.enabled) && Objects.equals(quickSelectionGroup, that.quickSelectionGroup)
                && Objects.equals(locationGroup, that.locationGroup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, quickSelectionGroup, locationGroup);
    }
}
