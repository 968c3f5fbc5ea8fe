package de.talnolor.maps.pojo;

import java.util.List;

/**
 * Parts of the map configuration shared by all maps, read from the haf_map_common raw resources;
 * the maps refer to them by id. Each list may be null when the resource has none.
 */
public class MapCommons {
    public List<MapMode> modes;
    public List<HaitiLayer> haitiLayers;
    public List<LocationGroup> locationGroups;
    public List<LocationLayer> locationLayers;
    public List<BoundingBox> boundingBoxes;

    public List<MapMode> getModes() {
        return modes;
    }

    public List<HaitiLayer> getHaitiLayers() {
        return haitiLayers;
    }

    public List<LocationGroup> getLocationGroups() {
        return locationGroups;
    }

    public List<LocationLayer> getLocationLayers() {
        return locationLayers;
    }

    public List<BoundingBox> getBoundingBoxes() {
        return boundingBoxes;
    }
}
