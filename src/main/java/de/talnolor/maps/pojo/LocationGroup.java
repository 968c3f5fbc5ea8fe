/*
 * Holds one location group as public fields with getters and a setter for its layer list. Equality
 * and hashing cover the id, URL, alternative provider, the visible-area flag and the layer list,
 * so two groups match only when their layers are equal in the same order.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A group of location layers whose locations are loaded together: from the server when a URL or an
 * alternative provider is given, within the visible area when useGeoFeatureRequest is set.
 */
public class LocationGroup {
    public String id;
    public String url;
    public String alternativeProvider;
    public boolean useGeoFeatureRequest;
    /**
     * Starts as an empty list, not null, until a deserializer or setLocationLayer replaces it.
     */
    public List<LocationLayer> locationLayer = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getAlternativeProvider() {
        return alternativeProvider;
    }

    public boolean getUseGeoFeatureRequest() {
        return useGeoFeatureRequest;
    }

    public List<LocationLayer> getLocationLayer() {
        return locationLayer;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show in this
     * group; a null argument makes the field null.
     */
    public void setLocationLayer(List<LocationLayer> locationLayer) {
        this.locationLayer = locationLayer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationGroup that = (LocationGroup) o;
        return useGeoFeatureRequest == that.useGeoFeatureRequest && Objects.equals(id, that.id)
                && Objects.equals(url, that.url) && Objects.equals(alternativeProvider, that.alternativeProvider)
                && Objects.equals(locationLayer, that.locationLayer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, alternativeProvider, useGeoFeatureRequest, locationLayer);
    }
}
