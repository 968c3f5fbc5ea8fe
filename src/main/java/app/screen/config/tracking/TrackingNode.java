/*
 * One parsed tracking element, holding its name, all of its attributes, its nested elements and a
 * parent that the parser links by key afterwards.
 */
package app.screen.config.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackingNode {

    public String name;
    public Map<String, String> attributes;
    public List<TrackingNode> children;
    public TrackingNode parent;

    public TrackingNode(String name) {
        this.name = name;
        this.attributes = new HashMap<>();
        this.children = new ArrayList<>();
    }
}
