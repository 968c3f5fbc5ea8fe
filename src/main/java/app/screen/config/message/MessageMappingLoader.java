/*
 * Parses the messages_mapping XML resource once into a map from container key to MessageContainer.
 * Each container holds its tags in document order, with the display format named inside each tag.
 * A small state machine tracks the nesting of container, then tag, then format, and ignores start
 * tags met at any other depth. Any exception during parsing empties the map, so callers see either
 * the full mapping or none, and the parser is closed in every case.
 */
package app.screen.config.message;

import android.content.Context;
import android.content.res.XmlResourceParser;

import de.talnolor.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MessageMappingLoader {

    public Map<String, MessageContainer> containers = new HashMap<>();
    /** The same map, under the name that the message lists read it by. */
    public final Map<String, MessageContainer> mappings = containers;
    public static MessageMappingLoader instance;

    public static MessageMappingLoader getInstance(Context ctx) {
        // The loader is built with the first Context passed in, and later calls ignore their
        // argument.
        if (instance == null) {
            instance = new MessageMappingLoader(ctx);
        }

        return instance;
    }

    public MessageMappingLoader(Context ctx) {
        XmlResourceParser parser = null;
        try {
            parser = ctx.getResources().getXml(R.xml.messages_mapping);
            parseMapping(parser);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Drops the containers stored before the failure, so no partial mapping remains.
            containers.clear();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    public MessageContainer getContainer(String key) {
        return containers.get(key);
    }

    public final void parseMapping(XmlResourceParser parser) throws IOException, XmlPullParserException {

        ParseState state = ParseState.NONE;

        MessageContainer.Builder containerBuilder = null;
        MessageTag tag = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A missing key attribute makes the Builder throw, which the constructor turns
                // into an empty map.
                if ("container".equals(name) && state == ParseState.NONE) {
                    state = ParseState.CONTAINER;
                    String key = parser.getAttributeValue(null, "key");
                    containerBuilder = new MessageContainer.Builder(key);
                }

                if ("tag".equals(name) && state == ParseState.CONTAINER) {
                    state = ParseState.TAG;
                    String key = parser.getAttributeValue(null, "key");
                    // The format stays null until a format element inside this tag sets it.
                    tag = new MessageTag(key, null);
                }

                if ("format".equals(name) && state == ParseState.TAG) {
                    state = ParseState.FORMAT;
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if ("container".equals(name)) {
                    if (containerBuilder.state != 1) {
                        if (containerBuilder.state == -1)
                            throw new IllegalStateException("builder already built");
                        throw new IllegalStateException("builder has no name set");
                    }
                    containerBuilder.state = -1;
                    MessageContainer container = containerBuilder.container;
                    // A later container with the same key replaces the earlier one.
                    containers.put(container.key, container);
                    containerBuilder = null;
                    state = ParseState.NONE;
                }

                if ("tag".equals(name)) {
                    state = ParseState.CONTAINER;
                    // Tags are appended in closing order, which is the order findTag searches
                    // them.
                    containerBuilder.container.tags.add(tag);
                    tag = null;
                }

                if ("format".equals(name)) {
                    state = ParseState.TAG;
                }

            } else if (eventType == XmlPullParser.TEXT && state == ParseState.FORMAT) {
                MessageTag.MessageFormat format;
                String text = parser.getText();

                // Matching is exact: "long", any unknown word, or text with surrounding whitespace
                // such as " icon " all give LONG.
                switch (text) {
                    case "icon":
                        format = MessageTag.MessageFormat.ICON;
                        break;

                    case "attribute":
                        format = MessageTag.MessageFormat.ATTRIBUTE;
                        break;

                    case "attribute_combined":
                        format = MessageTag.MessageFormat.ATTRIBUTE_COMBINED;
                        break;


                    case "combined":
                        format = MessageTag.MessageFormat.COMBINED;
                        break;

                    case "short":
                        format = MessageTag.MessageFormat.SHORT;
                        break;

                    case "title":
                        format = MessageTag.MessageFormat.TITLE;
                        break;

                    case "text_icon":
                        format = MessageTag.MessageFormat.TEXT_ICON;
                        break;

                    case "long":
                    default:
                        format = MessageTag.MessageFormat.LONG;
                }

                tag.format = format;
            }

            eventType = parser.next();
        }
    }

    /**
     * Tracks the current nesting depth; each end tag steps back one level.
     */
    public enum ParseState {
        NONE,
        CONTAINER,
        TAG,
        FORMAT
    }
}
