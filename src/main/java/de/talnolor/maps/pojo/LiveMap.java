/*
 * Holds the live map settings as public fields with one getter each, six of them plain boolean
 * switches. A new instance starts with an empty mode list, no network layer and every switch
 * false. Equality and hashing compare all eight fields, with the mode list compared element by
 * element in order.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Live map of vehicles in a map configuration: the vehicle position modes that may be asked for
 * (names of ZugPosMode), the network layer it shows and what its train and station flyouts offer.
 */
public class LiveMap {
    /**
     * Starts empty rather than null, so callers can iterate it on an object that was never filled.
     */
    public List<String> zugposModes = new ArrayList<>();
    /**
     * May be null when no network layer is configured; equals and hashCode handle that through
     * Objects.
     */
    public NetworkHaitiLayer networkLayerRef;
    public boolean showTrainNumberOption;
    public boolean stationFilter;
    public boolean stationFilterAsButton;
    public boolean stationInfos;
    public boolean autoShowRoute;
    public boolean hideRouteDetailsButton;

    public List<String> getZugposModes() {
        return zugposModes;
    }

    public NetworkHaitiLayer getNetworkLayerRef() {
        return networkLayerRef;
    }

    public boolean getShowTrainNumberOption() {
        return showTrainNumberOption;
    }

    public boolean getStationFilter() {
        return stationFilter;
    }

    public boolean getStationFilterAsButton() {
        return stationFilterAsButton;
    }

    public boolean getStationInfos() {
        return stationInfos;
    }

    public boolean getAutoShowRoute() {
        return autoShowRoute;
    }

    public boolean getHideRouteDetailsButton() {
        return hideRouteDetailsButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class matching rules out subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveMap that = (LiveMap) o;
        // The primitive switches are compared first with ==, then the list and the layer, whose
        // element and field equality decide the result.
        return showTrainNumberOption == that.showTrainNumberOption && stationFilter == that.stationFilter
                && stationFilterAsButton == that.stationFilterAsButton && stationInfos == that.stationInfos
                && autoShowRoute == that.autoShowRoute && hideRouteDetailsButton == that.hideRouteDetailsButton
                && Objects.equals(zugposModes, that.zugposModes) && Objects.equals(networkLayerRef, that.networkLayerRef);
    }

    @Override
    public int hashCode() {
        return Objects.hash(zugposModes, networkLayerRef, showTrainNumberOption, stationFilter, stationFilterAsButton,
                stationInfos, autoShowRoute, hideRouteDetailsButton);
    }
}
