package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The maps of one map configuration resource, each found by its name.
 */
public class MapConfigurations {
    public List<Map> map = new ArrayList<>();

    public List<Map> getMap() {
        return map;
    }
}
