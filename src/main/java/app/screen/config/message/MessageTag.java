/*
 * Pairs a tag key with the display format for messages that carry it; the format may be null.
 */
package app.screen.config.message;

public class MessageTag {

    public enum MessageFormat {
        ICON,
        COMBINED,
        TITLE,
        SHORT,
        LONG,
        ATTRIBUTE,
        ATTRIBUTE_COMBINED,
        TEXT_ICON
    }

    public String key;
    public MessageFormat format;

    public MessageTag(String key, MessageFormat format) {
        this.key = key;
        this.format = format;
    }
}
