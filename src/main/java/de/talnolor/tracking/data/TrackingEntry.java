package de.talnolor.tracking.data;

import app.screen.config.tracking.TrackingNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A named entry that contains multiple tracking parameters, which in turn are key and value strings.
 */
public class TrackingEntry implements Serializable {
    public static final long serialVersionUID = -160756001785435842L;
    public String name;
    public List<TrackingParam> params;

    public TrackingEntry(String name) {
        this.name = name;
        this.params = new ArrayList<>();
    }

    /**
     * Will retrieve a name for the specified TrackingNode
     * @param node the TrackingNode from which the name should be returned
     * @return name from node if node has a out attribute that has one or more character. Otherwise the key from the node
     */
    public static String resolveName(TrackingNode node) {
        // When the "out" attribute is missing or empty the "key" attribute is returned instead,
        // which may itself be null.
        String out = node.attributes.get("out");
        if (out != null && out.length() > 0) {
            return out;
        } else {
            return node.attributes.get("key");
        }
    }

    /**
     * Will walk up the provided TrackingNode to the root node and create a TrackingEntry with a TrackingParam for each "param" node
     * whose key has a value in the given parameters.
     * @param node a TrackingNode for which the tracking entry should be generated
     * @param params a map of all parameters that should be used
     * @return a TrackingEntry for the specified TrackingNode
     */
    public static TrackingEntry createFrom(TrackingNode node, Map<String, String> params) {
        final String name = resolveName(node);
        TrackingEntry result = new TrackingEntry(name);

        // An empty map skips the walk, so the entry keeps its name and has no params.
        if (params.size() > 0) {
            TrackingNode currentNode = node;
            // The node itself is scanned first, then each ancestor up to the root. Params from
            // nearer nodes come first, and a key declared at several levels adds one param per
            // level.
            do {
                for (TrackingNode current : currentNode.children) {
                    if ("param".equals(current.name)) {
                        final String paramKey = current.attributes.get("key");
                        String paramValue = params.get(paramKey);
                        // check if the param value is a predefined value and resolve its name if needed.
                        if (paramValue != null) {
                            List<TrackingNode> replacementNodes = current.children;
                            // The loop does not stop at a match, and each comparison uses the
                            // value as already replaced. Replacements therefore chain in child
                            // order: "a" to "b", then a later entry keyed "b" turns it into
                            // something else.
                            for (TrackingNode replacementNode : replacementNodes) {
                                if ("value-replacement".equals(replacementNode.name)) {
                                    String replacementKey = replacementNode.attributes.get("key");
                                    if (paramValue.equals(replacementKey)) {
                                        paramValue = resolveName(replacementNode);
                                    }
                                }
                            }
                        }
                        // Checked again because a replacement node with neither "out" nor "key"
                        // turns the value into null, and such a param is dropped.
                        if (paramValue != null) {
                            TrackingParam param = new TrackingParam(resolveName(current), paramValue);
                            result.params.add(param);
                        }
                    }
                }
                currentNode = currentNode.parent;
            } while (currentNode != null);
        }

        return result;
    }

    /**
     * @param node       the tracking node. Its out attribute, or else its key attribute, is used as
     *                   the first part of the name of the {@link TrackingEntry}
     * @param key        appended to the name of the {@link TrackingEntry} after a "-"
     * @param properties the entries that become the {@link TrackingParam}s
     * @return a new {@link TrackingEntry} with its name, generated from the node and key.
     */
    public static TrackingEntry createFrom(TrackingNode node, String key, Map<String, String> properties) {
        final String name = resolveName(node);

        // For example, a node with out "search" and key "tab" gives the name "search-tab". A null
        // key gives "search-null".
        TrackingEntry result = new TrackingEntry(name + "-" + key);

        // Params are added in the map's iteration order.
        for (String propertyKey : properties.keySet()) {
            TrackingParam param = new TrackingParam(propertyKey, properties.get(propertyKey));
            result.params.add(param);
        }
        return result;
    }

    /**
     * @param key        the name of the {@link TrackingEntry}
     * @param properties the entries that become the {@link TrackingParam}s
     * @return a new {@link TrackingEntry} with its name
     */
    public static TrackingEntry createFrom(String key, Map<String, String> properties) {
        TrackingEntry result = new TrackingEntry(key);

        for (Map.Entry<String, String> entry : properties.entrySet()) {
            TrackingParam param = new TrackingParam(entry.getKey(), entry.getValue());
            result.params.add(param);
        }

        return result;
    }

    /**
     * @return the name of the {@link TrackingEntry}
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the {@link TrackingEntry}.
     *
     * @param name the new name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return list of {@link TrackingParam}.
     */
    public List<TrackingParam> getParams() {
        return params;
    }

}
