package de.talnolor.maps.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the client's map configuration onto the map configurations that the server sends: for each
 * map name the server config tags to apply, and for map modes and overlays the server layer ids.
 */
public class MapHciMapping {
    public Map<String, List<String>> configNames = new HashMap<>();
    public Map<String, String> mapModes = new HashMap<>();
    public Map<String, String> overlays = new HashMap<>();

    public Map<String, List<String>> getConfigNames() {
        return configNames;
    }

    public Map<String, String> getMapModes() {
        return mapModes;
    }

    public Map<String, String> getOverlays() {
        return overlays;
    }
}
