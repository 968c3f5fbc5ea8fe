/*
 * Wraps a list of messages as one MessageInfo. Callers fill messages and set key and textColor;
 * most content getters then ask first() and return that message's value. Identity, reference,
 * links and the global flag are never taken from any message, and isVisible is always true.
 */
package app.wrap;

import app.data.Identity;
import app.data.MessageInfo;

import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Several messages that are shown as one entry: the messages of a section whose tag combines them
 * (SectionItemProvider). It stands for its first message, under its own key and text colour; 0 is
 * the default colour.
 */
public class CombinedMessage implements MessageInfo {
    public String key;
    /**
     * Callers fill this after construction. Its order decides which message first() returns, and
     * only that message feeds the delegating getters.
     */
    public final List<MessageInfo> messages = new ArrayList<>();
    public int textColor;

    /**
     * Returns null for an empty list, so each delegating getter falls back: null for texts, icon
     * and style, 0 for priority and category, -1 for both index ends, and an empty set for tags.
     */
    public MessageInfo first() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    @Override
    public String getText() {
        return first() != null ? first().getText() : null;
    }

    @Override
    public String getText(int index) {
        // The index is passed on unchanged; the first message decides which indexes it accepts.
        return first() != null ? first().getText(index) : null;
    }

    @Override
    public String getShortText() {
        return first() != null ? first().getShortText() : null;
    }

    @Override
    public String getShortText(int index) {
        return first() != null ? first().getShortText(index) : null;
    }

    @Override
    public String getHeadline() {
        return first() != null ? first().getHeadline() : null;
    }

    @Override
    public String getLead() {
        return first() != null ? first().getLead() : null;
    }

    @Override
    public int getPriority() {
        return first() != null ? first().getPriority() : 0;
    }

    @Override
    public int getCategory() {
        return first() != null ? first().getCategory() : 0;
    }

    /**
     * Returns the entry's own key, not the first message's code, so the code names the combined
     * entry.
     */
    @Override
    public String getCode() {
        return key;
    }

    @Override
    public Identity getIdentity() {
        return null;
    }

    @Override
    public String getIconName() {
        return first() != null ? first().getIconName() : null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public Set<String> getTags() {
        // Only the first message's tags count; tags of later messages are not merged in.
        return first() != null ? first().getTags() : Collections.<String>emptySet();
    }

    @Override
    public int getFromIndex() {
        return first() != null ? first().getFromIndex() : -1;
    }

    @Override
    public int getToIndex() {
        return first() != null ? first().getToIndex() : -1;
    }

    @Override
    public TalnolorDataTypes.MessageStyleType getStyleType() {
        return first() != null ? first().getStyleType() : null;
    }

    @Override
    public String getReference() {
        return null;
    }

    /**
     * A count of 0 means loops bounded by getUrlCount never reach getUrl or getUrlText.
     */
    @Override
    public int getUrlCount() {
        return 0;
    }

    @Override
    public String getUrl(int index) {
        return null;
    }

    @Override
    public String getUrlText(int index) {
        return null;
    }

    @Override
    public boolean isGlobal() {
        return false;
    }

    @Override
    public int getColor() {
        return textColor;
    }
}
