/*
 * Holds a map's configuration: a list of modes with the id of the default one, bounding boxes,
 * nested live-map, mobility, reachability, network-layer and walk-circle settings, and many
 * optional Boolean switches. Most switches are boxed and stay null when unset, and their getters
 * pass that null through to the caller. A few getters instead resolve null to a fixed default, so
 * a field can read differently through its getter than in equals, which compares stored values.
 * The only setter is setDefaultModeId; all other fields are written directly.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Map {
    public String name;
    /**
     * Starts empty rather than null, so iterating a fresh instance's modes needs no null check.
     */
    public List<MapMode> modes = new ArrayList<>();
    public String defaultModeId;
    /**
     * Primitive with a default of true, unlike the boxed switches, which start null.
     */
    public boolean materialSwitcherEnabled = true;

    public Reachability reachability;
    public WalkCircleConf walkCircles;

    /**
     * Like most switches below, this is null when unset; unboxing a null from its getter, for
     * example in an if condition, throws NullPointerException.
     */
    public Boolean settingsScreenEnabled;
    public Boolean currentPositionEnabled;
    public Boolean initialZoomCurrentPositionEnabled;
    public Boolean markPositionEnabled;
    public Boolean saveSettingsPersistent;

    public Boolean longClickEnabled;
    public Boolean locationSearchEnabled;
    public Boolean tripSearchEnabled;
    public Boolean rotationEnabled;
    public Boolean tiltEnabled;
    public Boolean showBoundingBoxEnabled;

    public Boolean showFavorites;
    public Boolean showNearbyLocationsInFlyout;
    public Boolean showListFlyoutEnabled;
    public Boolean flyoutsInitiallyExpanded;
    /** Set to leave the departure board out of a station's flyout. */
    public Boolean hideFlyoutStationtable;
    public Boolean augmentedReality;
    public NetworkHaitiLayer networkLayer;

    public Boolean externalProductFilterEnabled;
    public Boolean liveMapDrawRealtimeHint;

    public Boolean settingsButtonBarShortcut;
    public Boolean quickWalkButtonEnabled;

    public Boolean showRalneVik;
    /** Whether following a train tilts the map into 3D. */
    public Boolean followTrain3D;

    public BoundingBox boundingBox;
    public BoundingBox boundingBoxMax;

    public LiveMap livemap;
    public MobilityMap mobilitymap;

    
    /**
     * Returns the list itself, so changes made through it alter this map's equality and hash.
     */
    public List<MapMode> getModes() {
        return this.modes;
    }

    public Boolean getLocationSearchEnabled() {
        return locationSearchEnabled;
    }

    public String getDefaultModeId() {
        return this.defaultModeId;
    }

    public Boolean getCurrentPositionEnabled() {
        return this.currentPositionEnabled;
    }

    public Boolean getMarkPositionEnabled() {
        return this.markPositionEnabled;
    }

    public Boolean getExternalProductFilterEnabled() {
        return this.externalProductFilterEnabled;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public Boolean getShowBoundingBoxEnabled() {
        return this.showBoundingBoxEnabled;
    }

    public BoundingBox getBoundingBoxMax() {
        return this.boundingBoxMax;
    }

    public Reachability getReachability() {
        return this.reachability;
    }

    public Boolean getSettingsScreenEnabled() {
        return settingsScreenEnabled;
    }

    /**
     * Boolean.TRUE.equals maps both null and false to false without unboxing.
     */
    public boolean getFollowTrain3D() {
        return Boolean.TRUE.equals(followTrain3D);
    }

    public LiveMap getLivemap() {
        return livemap;
    }

    public MobilityMap getMobilitymap() {
        return mobilitymap;
    }

    /**
     * returns the 'liveMapDrawRealtimeHint' flag, or `true` if it is not set
     */
    @Deprecated
    public Boolean getLiveMapDrawRealtimeHint() {
        // Because null is replaced by true, callers cannot tell an unset flag from an explicit
        // true.
        return Objects.requireNonNullElse(this.liveMapDrawRealtimeHint, true);
    }

    public String getName() {
        return this.name;
    }

    public Boolean getTiltEnabled() {
        return this.tiltEnabled;
    }

    public Boolean getRotationEnabled() {
        return this.rotationEnabled;
    }

    public Boolean getInitialZoomCurrentPositionEnabled() {
        return this.initialZoomCurrentPositionEnabled;
    }

    public Boolean getTripSearchEnabled() {
        return tripSearchEnabled;
    }

    /**
     * returns `true` only if `saveSettingsPersistent` flag exists and is `true`
     */
   public boolean getSaveSettingsPersistent() {
        return Objects.requireNonNullElse(saveSettingsPersistent, false);
    }

    /**
     * Stores the id as given; nothing here checks that any entry in modes has that id.
     */
    public void setDefaultModeId(String id) {
        this.defaultModeId = id;
    }

    public Boolean getShowListFlyoutEnabled() {
        return this.showListFlyoutEnabled;
    }

    public Boolean getShowNearbyLocationsInFlyout() {
        return this.showNearbyLocationsInFlyout;
    }

    public Boolean getSettingsButtonBarShortcut() {
        return settingsButtonBarShortcut;
    }

    public Boolean getShowFavorites() {
        return this.showFavorites;
    }

    public Boolean getShowRalneVik() {
        return showRalneVik;
    }

    public NetworkHaitiLayer getNetworkLayer() {
        return this.networkLayer;
    }

    /**
     * Reads the field augmentedReality; the getter's name differs from the field's.
     */
    public Boolean getAugmentedRealityEnabled() {
        return augmentedReality;
    }

    public boolean getHideFlyoutStationtable() {
        // The null test runs first, so the unboxing on the right never sees null; null and false
        // both give false.
        return hideFlyoutStationtable != null && hideFlyoutStationtable;
    }

    public Boolean getFlyoutsInitiallyExpanded() {
        return this.flyoutsInitiallyExpanded;
    }

    public boolean isMaterialSwitcherEnabled() {
        return materialSwitcherEnabled;
    }

    public Boolean getLongClickEnabled() {
        return longClickEnabled;
    }

    public WalkCircleConf getWalkCircles() {
        return walkCircles;
    }

    public Boolean getQuickWalkButtonEnabled() {
        return quickWalkButtonEnabled;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitive flag and combines values in argument order; this list
        // must name the same fields that equals compares.
        return Objects.hash(livemap, mobilitymap, name, tiltEnabled, rotationEnabled, locationSearchEnabled,
                settingsScreenEnabled, settingsButtonBarShortcut, markPositionEnabled, showBoundingBoxEnabled,
                currentPositionEnabled, externalProductFilterEnabled, showListFlyoutEnabled,
                initialZoomCurrentPositionEnabled, modes, defaultModeId, materialSwitcherEnabled, boundingBox,
                boundingBoxMax, reachability, saveSettingsPersistent, augmentedReality, showRalneVik, networkLayer,
                liveMapDrawRealtimeHint, flyoutsInitiallyExpanded, longClickEnabled, tripSearchEnabled,
                quickWalkButtonEnabled, showNearbyLocationsInFlyout, walkCircles, hideFlyoutStationtable,
                followTrain3D);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact class, so a subclass instance is never equal to a Map.
        if ((o == null) || (Map.class != o.getClass())) {
            return false;
        }

        Map map = (Map) o;

        // Compares stored values with Objects.equals, not getter results: liveMapDrawRealtimeHint
        // null and true differ here, even though the getter returns true for both. Nested values
        // such as livemap, boundingBox and modes rely on their own equals.
        return Objects.equals(livemap, map.livemap) && Objects.equals(mobilitymap, map.mobilitymap)
                && Objects.equals(name, map.name) && Objects.equals(tiltEnabled, map.tiltEnabled)
                && Objects.equals(rotationEnabled, map.rotationEnabled) && Objects.equals(locationSearchEnabled,
                map.locationSearchEnabled) && Objects.equals(settingsScreenEnabled, map.settingsScreenEnabled)
                && Objects.equals(settingsButtonBarShortcut, map.settingsButtonBarShortcut) && Objects.equals(
                markPositionEnabled, map.markPositionEnabled) && Objects.equals(showBoundingBoxEnabled,
                map.showBoundingBoxEnabled) && Objects.equals(currentPositionEnabled,
                map.currentPositionEnabled) && Objects.equals(externalProductFilterEnabled,
                map.externalProductFilterEnabled) && Objects.equals(showListFlyoutEnabled,
                map.showListFlyoutEnabled) && Objects.equals(initialZoomCurrentPositionEnabled,
                map.initialZoomCurrentPositionEnabled) && Objects.equals(modes, map.modes) && Objects.equals(
                defaultModeId, map.defaultModeId) && Objects.equals(materialSwitcherEnabled, map.materialSwitcherEnabled)
                && Objects.equals(boundingBox, map.boundingBox) && Objects.equals(boundingBoxMax,
                map.boundingBoxMax) && Objects.equals(reachability, map.reachability)
                && Objects.equals(saveSettingsPersistent, map.saveSettingsPersistent) && Objects.equals(
                augmentedReality, map.augmentedReality) && Objects.equals(showRalneVik, map.showRalneVik)
                && Objects.equals(networkLayer, map.networkLayer) && Objects.equals(liveMapDrawRealtimeHint,
                map.liveMapDrawRealtimeHint) && Objects.equals(flyoutsInitiallyExpanded, map.flyoutsInitiallyExpanded)
                && Objects.equals(longClickEnabled, map.longClickEnabled) && Objects.equals(tripSearchEnabled,
                map.tripSearchEnabled) && Objects.equals(quickWalkButtonEnabled, map.quickWalkButtonEnabled)
                && Objects.equals(showNearbyLocationsInFlyout, map.showNearbyLocationsInFlyout) && Objects.equals(
                walkCircles, map.walkCircles) && Objects.equals(hideFlyoutStationtable, map.hideFlyoutStationtable)
                && Objects.equals(followTrain3D, map.followTrain3D);

    }
}
