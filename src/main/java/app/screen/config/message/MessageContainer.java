/*
 * A named container of message tags. Given a message, findTag returns the first of its inherited
 * tags, in list order, whose key the message carries, or null if none match or the message has no
 * tag keys.
 */
package app.screen.config.message;

import app.data.MessageInfo;

import java.util.Set;

public class MessageContainer extends MessageTagResolver {

    public static class Builder {
        public MessageContainer container;
        // 1 = name set, -1 = already built
        public int state;

        /**
         * The key is required, and a null key throws before any container is created.
         */
        public Builder(String key) {
            if (key == null)
                throw new IllegalArgumentException("name must not be null");
            container = new MessageContainer();
            container.key = key;
            state = 1;
        }
    }

    public String key;

    @Override
    public MessageTag findTag(MessageInfo msg) {
        Set<String> lineKeys = msg.getTagKeys();

        if (lineKeys == null || lineKeys.isEmpty())
            return null;

        for (MessageTag tag : tags) {
            if (lineKeys.contains(tag.key))
                return tag;
        }

        return null;
    }
}
