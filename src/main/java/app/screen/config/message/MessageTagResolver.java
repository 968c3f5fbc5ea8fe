package app.screen.config.message;

import app.data.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the tag of the message mapping that a message carries; the tags in their mapping order.
 * A MessageContainer of the mapping is one.
 */
public abstract class MessageTagResolver {

    public List<MessageTag> tags = new ArrayList<>();

    public abstract MessageTag findTag(MessageInfo msg);
}
