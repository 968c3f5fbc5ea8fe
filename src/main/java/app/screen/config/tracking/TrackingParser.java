/*
 * Reads tracking XML into a flat map keyed by element name plus key attribute, parsing each
 * element below the root recursively into a tree of nodes. An element without a non-empty key is
 * left out, and so is any element with such a child anywhere below it. After all elements are
 * read, each node naming a parent is linked to the same-named node with that key. Any exception
 * empties the map.
 */
package app.screen.config.tracking;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TrackingParser {

    public Map<String, TrackingNode> nodes = new HashMap<>();

    public TrackingParser(XmlPullParser parser) {
        try {
            this.parseNodes(parser);
        } catch (Exception ex) {
            ex.printStackTrace();
            nodes.clear();
        }
    }

    public final void parseNodes(XmlPullParser parser) throws IOException, XmlPullParserException {

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();

                if (!"tracking".equals(name)) {
                    TrackingNode node = parseNode(parser);

                    if (node != null) {
                        // Example: <event key="start"> is stored as "event_start", and a later
                        // element with the same name and key replaces it. Children of a stored
                        // node are consumed by parseNode and are reached only through children.
                        nodes.put(node.name + "_" + node.attributes.get("key"), node);
                    }
                }
            }
            eventType = parser.next();
        }

        // re-iterate and link parents
        for (TrackingNode node : nodes.values()) {
            String parentKey = node.attributes.get("parent");
            if (parentKey != null) {
                // The parent must share this node's element name: an event with parent="base"
                // looks up "event_base", and the parent stays null if no such node exists.
                node.parent = findNode(node.name, parentKey);
            }
        }
    }

    public final TrackingNode parseNode(XmlPullParser parser) throws IOException, XmlPullParserException {
        TrackingNode node = new TrackingNode(parser.getName());

        boolean hasKey = readAttributes(parser, node);

        // only store nodes with a valid key
        if (!hasKey)
            return null;

        // iterate through children
        boolean goodChildren = true;
        int type = parser.next();
        // The loop stops at this element's own end tag, because each nested start tag is consumed
        // by its own recursive call.
        while (type != XmlPullParser.END_TAG) {
            if (type == XmlPullParser.START_TAG) {
                TrackingNode child = parseNode(parser);
                if (child == null) {
                    goodChildren = false;
                    break;
                }

                node.children.add(child);
            }

            type = parser.next();
        }

        if (!goodChildren)
            return null;

        return node;
    }

    public final boolean readAttributes(XmlPullParser parser, TrackingNode node) {
        boolean hasKey = false;

        for (int i=0; i<parser.getAttributeCount(); i++) {
            String key = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);

            // Every attribute is copied, even an empty one, but only a non-empty key counts.
            if ("key".equals(key) && !TextUtils.isEmpty(value)) {
                hasKey = true;
            }

            node.attributes.put(key, value);
        }

        return hasKey;
    }

    public final TrackingNode findNode(String tag, String key) {
        return nodes.get(tag + "_" + key);
    }

    public final boolean hasEventNode(String key) {
        // This is a substring match, so the key "art" also matches "event_start".
        for (String nodeKey : nodes.keySet())
            if (nodeKey.startsWith("event") && nodeKey.contains(key))
                return true;

        return false;
    }
}
