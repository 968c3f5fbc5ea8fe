/*
 * Loads one named map's configuration from JSON raw resources and answers setting queries from it.
 * The constructor first fills id-keyed tables of modes, layers, location groups, location layers
 * and bounding boxes from the common resources. It then parses the given map resources with a Gson
 * whose deserializers are handed those same tables, stopping at the first resource that names the
 * map. Finally it derives the map id from the loaded map's hash and applies custom configurations.
 * Every getter reads the loaded map, which the constructor leaves non-null or else throws.
 */
package app.map.overlay2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.map.MissingConfigException;
import b.a.map.deserial.BoundingBoxDeserializer;
import b.a.map.deserial.HaitiLayerDeserializer;
import b.a.map.deserial.LocationGroupDeserializer;
import b.a.map.deserial.LocationLayerDeserializer;
import b.a.map.deserial.MapModeDeserializer;
import app.util.AppUtils;

import de.talnolor.data.MapConfigs;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.JsonParseException;
import de.talnolor.maps.data.MapHciMapping;
import de.talnolor.maps.pojo.BoundingBox;
import de.talnolor.maps.pojo.HaitiLayer;
import de.talnolor.maps.pojo.LiveMap;
import de.talnolor.maps.pojo.LocationGroup;
import de.talnolor.maps.pojo.LocationLayer;
import de.talnolor.maps.pojo.Map;
import de.talnolor.maps.pojo.MapCommons;
import de.talnolor.maps.pojo.MapConfigurations;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.pojo.MobilityMap;
import de.talnolor.maps.pojo.NetworkHaitiLayer;
import de.talnolor.maps.pojo.Reachability;
import de.talnolor.maps.pojo.WalkCircleConf;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapSettings2 implements MapSettings {
    public String key;
    /**
     * Replaced by updateConfigHash once a map has loaded; hasMapMode rejects this non-numeric
     * text.
     */
    public String configHash = "UNKNOWN";

    /**
     * These tables are filled by loadCommonConfigs and passed to the deserializers; with duplicate
     * ids the later entry replaces the earlier one.
     */
    public java.util.Map<String, MapMode> modesById = new HashMap<>();
    public java.util.Map<String, HaitiLayer> haitiLayersById = new HashMap<>();
    public java.util.Map<String, LocationGroup> locationGroupsById = new HashMap<>();
    public java.util.Map<String, LocationLayer> locationLayersById = new HashMap<>();
    public java.util.Map<String, BoundingBox> boundingBoxesById = new HashMap<>();

    public Map currentMap;

    /**
     * Create a map settings object initialized with the given context, map name and configuration resources
     */
    public MapSettings2(Context context, String mapName, int[] mapConfs, MapConfigs config,
                        MapHciMapping mapHciMapping) {
        key = mapName;

        // The deserializers get references to the tables while they are still empty, so whatever
        // they read from them at parse time is what loadCommonConfigs put there first.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeHierarchyAdapter(MapMode.class, new MapModeDeserializer(modesById));
        gsonBuilder.registerTypeHierarchyAdapter(HaitiLayer.class, new HaitiLayerDeserializer(haitiLayersById));
        gsonBuilder.registerTypeHierarchyAdapter(LocationGroup.class, new LocationGroupDeserializer(locationGroupsById));
        gsonBuilder.registerTypeHierarchyAdapter(LocationLayer.class, new LocationLayerDeserializer(locationLayersById));
        gsonBuilder.registerTypeHierarchyAdapter(BoundingBox.class, new BoundingBoxDeserializer(boundingBoxesById));
        Gson gson = gsonBuilder.create();

        try {
            // Common resources load before any map resource so the tables already hold their
            // entries when map JSON is parsed.
            loadCommonConfigs(context);

            // Resources are tried in array order; an empty array leaves currentMap null and ends
            // in MissingConfigException.
            for (int mapConf : mapConfs) {
                loadMapFromResource(context, mapName, gson, mapConf);
                if (currentMap != null) {
                    // if resources of the given map were loaded, stop this loop
                    break;
                }
            }
        } catch (Exception ex) {
            // IO and parse failures, including a resource that parses to null and then fails on
            // getMap, surface as JsonParseException naming the map.
            throw new JsonParseException("invalid configuration for key: " + mapName, ex);
        }

        // Reached when no resource in mapConfs contains a map with this name.
        if (currentMap == null) {
            throw new MissingConfigException(mapName);
        }

        // The hash is taken before MapSettingsUpdater applies the custom configurations below.
        updateConfigHash();

        // apply custom map configurations
        new MapSettingsUpdater(currentMap, mapName).applyConfigs(config, mapHciMapping);
    }

    @Override
    public BoundingBox getBoundingBox() {
        return currentMap.getBoundingBox();
    }

    @Override
    public boolean isInfoEnabled() {
        return AppUtils.isTrue(currentMap.getShowRalneVik());
    }

    @Override
    public Reachability getReachability() {
        return currentMap.getReachability();
    }

    @Override
    public String getMapId() {
        return configHash;
    }

    /**
     * Uses the map object's hashCode as decimal text, e.g. a hash of -42 gives "-42"; getMapId
     * returns it and hasMapMode compares against the same number.
     */
    public final void updateConfigHash() {
        configHash = String.valueOf(currentMap.hashCode());
    }

    /**
     * Loads a map configuration from the given resId.
     *
     * @param context the context
     * @param mapName the map name to find the requested map in the configuration
     * @param gson    the gson instance
     * @param resId   the resource id with the map configuration
     *
     * @throws IOException
     */
    public final void loadMapFromResource(Context context, String mapName, Gson gson, int resId)
            throws IOException {
        // try-with-resources closes the reader and the raw stream even when parsing throws.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(resId))) {
            MapConfigurations mapConfigurations = gson.fromJson(reader, MapConfigurations.class);

            // find map in maps
            for (Map map : mapConfigurations.getMap()) {
                if (map.getName().equals(mapName)) {
                    currentMap = map;
                }
            }
        }
    }

    @Override
    public boolean hasMapMode(String id) {
        boolean result;
        try {
            // True only when id parses as a long equal to the current map's hashCode, e.g. "-42"
            // for a hash of -42; non-numeric text and null both throw NumberFormatException and
            // give false.
            result = Long.parseLong(id) == currentMap.hashCode();
        } catch (NumberFormatException ex) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean isRouteVisible() {
        return AppUtils.isTrue(currentMap.getFlyoutsInitiallyExpanded());
    }

    @Override
    public boolean isMeasureEnabled() {
        return currentMap.getSaveSettingsPersistent();
    }

    @Override
    public boolean isCompassEnabled() {
        return AppUtils.isTrue(currentMap.getShowNearbyLocationsInFlyout());
    }

    @Override
    public boolean isZoomEnabled() {
        return AppUtils.isTrue(currentMap.getShowListFlyoutEnabled());
    }

    @Override
    public MobilityMap getMobilityMap() {
        return currentMap.getMobilitymap();
    }

    @Override
    public String getName() {
        return currentMap.getName();
    }

    @Override
    public boolean isTrafficVisible() {
        return AppUtils.isTrue(currentMap.getSettingsButtonBarShortcut());
    }

    @Override
    public boolean isLocationEnabled() {
        return AppUtils.isTrue(currentMap.getExternalProductFilterEnabled());
    }

    @Override
    public boolean isRotationEnabled() {
        return AppUtils.isTrue(currentMap.getRotationEnabled());
    }

    @Override
    public boolean isTiltEnabled() {
        return AppUtils.isTrue(currentMap.getTiltEnabled());
    }

    @Override
    public boolean isIndoorEnabled() {
        // A null flag counts as enabled; only an explicit false disables it.
        return currentMap.getLongClickEnabled() == null || currentMap.getLongClickEnabled();
    }

    @Override
    public boolean isLabelsEnabled() {
        return AppUtils.isTrue(currentMap.getMarkPositionEnabled());
    }

    @Override
    public boolean isWalkCircleEnabled() {
        return AppUtils.isTrue(currentMap.getTripSearchEnabled());
    }

    @Override
    public boolean isPoiVisible() {
        return AppUtils.isTrue(currentMap.getShowBoundingBoxEnabled());
    }

    @Override
    public boolean isTrackingEnabled() {
        // Same rule: null means enabled.
        return currentMap.getLocationSearchEnabled() == null || currentMap.getLocationSearchEnabled();
    }

    /**
     * Never returns null, so callers such as findMapMode can iterate and call size without a
     * check.
     */
    @Override
    public List<MapMode> getMapModes() {
        // prevent null-pointer exceptions, when no map modes exist
        return currentMap.getModes() != null ? currentMap.getModes() : new ArrayList<>();
    }

    @Override
    public boolean isFullscreen() {
        return AppUtils.isTrue(currentMap.getSettingsScreenEnabled());
    }

    @Override
    public boolean isSearchEnabled() {
        // Same rule: null means enabled.
        return currentMap.getCurrentPositionEnabled() == null || currentMap.getCurrentPositionEnabled();
    }

    @Override
    public boolean isLiveMapEnabled() {
        // Same rule: null means enabled.
        return currentMap.getInitialZoomCurrentPositionEnabled() == null || currentMap
                .getInitialZoomCurrentPositionEnabled();
    }

    @Override
    public NetworkHaitiLayer getNetworkLayer() {
        // Precedence: the map's own network layer, then the live map's reference, then null.
        if (currentMap.getNetworkLayer() != null) {
            return currentMap.getNetworkLayer();
        } else if (currentMap.getLivemap() != null && currentMap.getLivemap().getNetworkLayerRef() != null) {
            return currentMap.getLivemap().getNetworkLayerRef();
        } else {
            // no network layer was set
            return null;
        }
    }

    @Override
    public WalkCircleConf getWalkCircleConf() {
        return currentMap.getWalkCircles();
    }

    @Override
    public BoundingBox getMaxBoundingBox() {
        return currentMap.getBoundingBoxMax();
    }

    @Override
    @Deprecated
    public boolean isLegacyMode() {
        return currentMap.getLiveMapDrawRealtimeHint();
    }

    @Override
    public Map getMapSettings() {
        return currentMap;
    }

    @Override
    public LiveMap getLiveMap() {
        return currentMap.getLivemap();
    }

    @Override
    public boolean isOfflineEnabled() {
        return AppUtils.isTrue(currentMap.getShowFavorites());
    }

    @Override
    public boolean isLegendVisible() {
        return currentMap.isMaterialSwitcherEnabled();
    }

    @Override
    public boolean isNightMode() {
        return AppUtils.isTrue(currentMap.getAugmentedRealityEnabled());
    }

    @Override
    public boolean isLiveEnabled() {
        return AppUtils.isTrue(currentMap.getQuickWalkButtonEnabled());
    }


    /**
     * Loads the common configurations from the following raw resources:
     * - haf_map_common_base
     * - haf_map_common
     * - haf_map_common_ followed by each part of the product name split by '-'
     * - haf_map_common_ followed by all parts joined by '_', if there is more than one part
     *
     * @param context the context object
     *
     * @throws IOException
     */
    public final void loadCommonConfigs(Context context) throws IOException {
        // A plain Gson is used, so common entries are parsed without the id-table deserializers
        // used for map resources.
        Gson gson = new Gson();
        loadCommonMapResource(gson, context, "haf_map_common_base");
        loadCommonMapResource(gson, context, "haf_map_common");
        // Load order matters: each later resource overwrites same-id entries from earlier ones, so
        // more specific names override base ones; if the split yields pronto and prod, the order
        // is haf_map_common_base, haf_map_common, haf_map_common_pronto, haf_map_common_prod, then
        // haf_map_common_pronto_prod.
        String[] productParts = AppUtils.splitByAnyChar("pronto-prod", "-");

        for (String part : productParts) {
            loadCommonMapResource(gson, context, "haf_map_common_" + part);
        }
        // With a single part the joined name would be the per-part resource already loaded, so it
        // is skipped.
        if (productParts.length > 1) {
            loadCommonMapResource(gson, context, "haf_map_common_" + AppUtils.joinWithSeparator(productParts, "_"));
        }
    }

    public final void loadCommonMapResource(Gson gson, Context context, String resourceName) throws IOException {
        // Empty or null names return before any resource lookup.
        if (TextUtils.isEmpty(resourceName)) {
            return;
        }

        Resources resources = context.getResources();
        // getIdentifier returns 0 when the package has no raw resource of that name, so absent
        // optional resources are skipped silently below.
        int configurationResourceId = resources.getIdentifier(resourceName, "raw", context.getPackageName());

        // no configuration found with the given name
        if (configurationResourceId == 0) {
            return;
        }

        MapCommons mapCommons;
        try (Reader reader = new InputStreamReader(resources.openRawResource(configurationResourceId))) {
            mapCommons = gson.fromJson(reader, MapCommons.class);
        }

        // Each list is optional; entries with a null or empty id are not indexed, since they could
        // not be looked up by id.
        if (mapCommons != null && mapCommons.getModes() != null) {
            for (MapMode mapMode : mapCommons.getModes()) {
                if (!TextUtils.isEmpty(mapMode.getId())) {
                    modesById.put(mapMode.getId(), mapMode);
                }
            }
        }

        if (mapCommons != null && mapCommons.getHaitiLayers() != null) {
            for (HaitiLayer haitiLayer : mapCommons.getHaitiLayers()) {
                if (!TextUtils.isEmpty(haitiLayer.getId())) {
                    haitiLayersById.put(haitiLayer.getId(), haitiLayer);
                }
            }
        }

        if (mapCommons != null && mapCommons.getLocationGroups() != null) {
            for (LocationGroup locationGroup : mapCommons.getLocationGroups()) {
                if (!TextUtils.isEmpty(locationGroup.getId())) {
                    locationGroupsById.put(locationGroup.getId(), locationGroup);
                }

                // prevent NPE
                if (locationGroup.getLocationLayer() != null) {
                    // Location layers nested in a group go into the same table as top-level
                    // layers.
                    for (LocationLayer locationLayer : locationGroup.getLocationLayer()) {
                        if (!TextUtils.isEmpty(locationLayer.getId())) {
                            locationLayersById.put(locationLayer.getId(), locationLayer);
                        }
                    }
                }
            }
        }

        // Top-level location layers are processed after groups, so within one resource a top-level
        // layer replaces a nested one with the same id.
        if (mapCommons != null && mapCommons.getLocationLayers() != null) {
            for (LocationLayer locationLayer : mapCommons.getLocationLayers()) {
                if (!TextUtils.isEmpty(locationLayer.getId())) {
                    locationLayersById.put(locationLayer.getId(), locationLayer);
                }
            }
        }

        if (mapCommons != null && mapCommons.getBoundingBoxes() != null) {
            for (BoundingBox boundingBox : mapCommons.getBoundingBoxes()) {
                if (!TextUtils.isEmpty(boundingBox.getId())) {
                    boundingBoxesById.put(boundingBox.getId(), boundingBox);
                }
            }
        }
    }

    @Override
    public String getMapUrl() {
        // Returns the map name given to the constructor.
        return key;
    }

    // region Map Modes
    @Override
    public MapMode findMapMode(String modeId) {
        // Fallback chain, e.g. modes [a, b] with default id "b": "a" yields a, "x" yields b, and
        // if the default id also matches nothing, a is returned; with no modes the result is null.
        List<MapMode> modes = getMapModes();

        // try to find mode with given id
        MapMode result = findModeById(modes, modeId);

        // if no map mode was found, try to find a mode for the default mode id
        if (result == null) {
            result = findModeById(modes, currentMap.getDefaultModeId());
        }

        // if even no default mode could be found, return the first one available
        // (in case there is at least one configured)
        if (result == null && modes.size() > 0) {
            result = modes.get(0);
        }

        return result;
    }

    /**
     * Returns the first mode whose id equals modeId, so later duplicates are ignored; a null
     * modeId or no match yields null, and modes with a null id never match.
     */
    public static MapMode findModeById(List<MapMode> modes, String modeId) {
        if (modeId != null) {
            for (MapMode mode : modes) {
                if (modeId.equals(mode.getId())) {
                    return mode;
                }
            }
        }
        return null;
    }
    // endregion
}
