/*
 * Fills one Message through chained setters and hands it out from build(). The built flag is
 * checked first by each setter and by build(), so once build() has run, any further setter call or
 * a second build() throws IllegalStateException. The Message's own fields stay public, so code
 * that holds the message can still write to them directly.
 */
package app.wrap.message;

import app.data.Identity;
import app.data.MessageInfo;

import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a message from its parts: icon type, head, lead, text, id, reference, priority, links
 * with their texts, whether it is global, its colour and tags. build() hands the message out
 * once; the builder can't change it afterwards.
 */
public class MessageBuilder {
    /**
     * build() returns this same object, not a copy.
     */
    public final Message message = new Message();
    /**
     * Set only by build(); it is public, so callers can check whether build() has already run.
     */
    public boolean built;

    public MessageBuilder setType(String type) {
        checkNotBuilt();
        message.type = type;
        return this;
    }

    public MessageBuilder setHead(String head) {
        checkNotBuilt();
        message.head = head;
        return this;
    }

    public MessageBuilder setLead(String lead) {
        checkNotBuilt();
        message.lead = lead;
        return this;
    }

    public MessageBuilder setText(String text) {
        checkNotBuilt();
        message.text = text;
        return this;
    }

    public MessageBuilder setId(String id) {
        checkNotBuilt();
        message.id = id;
        return this;
    }

    public MessageBuilder setReference(String reference) {
        checkNotBuilt();
        message.reference = reference;
        return this;
    }

    public MessageBuilder setPriority(int priority) {
        checkNotBuilt();
        message.priority = priority;
        return this;
    }

    public MessageBuilder setGlobal(boolean global) {
        checkNotBuilt();
        message.global = global;
        return this;
    }

    public MessageBuilder setColor(int color) {
        checkNotBuilt();
        message.color = color;
        return this;
    }

    /**
     * Tags go into a LinkedHashSet. They keep the order of their first addition, and a repeated
     * tag is kept once: adding a, b, a gives [a, b].
     */
    public MessageBuilder addTag(String tag) {
        checkNotBuilt();
        message.tags.add(tag);
        return this;
    }

    public MessageInfo build() {
        // The check runs before the flag is set, so the first call succeeds and any later call
        // throws.
        checkNotBuilt();
        built = true;
        return message;
    }

    /**
     * Each setter calls this before it writes, so no field changes through the builder once built
     * is true.
     */
    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("instance already built");
        }
    }

    /** The message that the builder fills. */
    public static class Message implements MessageInfo {
        public String type;
        public String head;
        public String lead;
        public String text;
        public String id;
        public String reference;
        public int priority;
        public boolean global;
        public int color;
        public List<String> urls = new ArrayList<>();
        /**
         * getUrlCount counts only urls, while getUrlText reads urlTexts at the same index.
         * urlTexts therefore needs at least as many entries as urls, or getUrlText throws.
         */
        public List<String> urlTexts = new ArrayList<>();
        public final Set<String> tags = new LinkedHashSet<>();

        @Override
        public String getText() {
            return text;
        }

        /**
         * The lead serves as the short text, so getShortText and getLead return the same value.
         */
        @Override
        public String getShortText() {
            return lead;
        }

        /**
         * A message holds one text: index 0 returns it, and any other index returns null instead
         * of throwing.
         */
        @Override
        public String getText(int index) {
            return index == 0 ? text : null;
        }

        @Override
        public String getShortText(int index) {
            return index == 0 ? lead : null;
        }

        @Override
        public String getHeadline() {
            return head;
        }

        @Override
        public String getLead() {
            return lead;
        }

        @Override
        public int getFromIndex() {
            // Both ends are -1 whatever the builder set; the message carries no index range.
            return -1;
        }

        @Override
        public int getToIndex() {
            return -1;
        }

        @Override
        public TalnolorDataTypes.MessageStyleType getStyleType() {
            return null;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public int getCategory() {
            // Category is always 0, because no builder method sets one.
            return 0;
        }

        @Override
        public String getCode() {
            // The id passed to setId becomes the message's code.
            return id;
        }

        @Override
        public Identity getIdentity() {
            return null;
        }

        @Override
        public String getIconName() {
            // The type passed to setType serves as the icon name.
            return type;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public Set<String> getTags() {
            return tags;
        }

        @Override
        public String getReference() {
            return reference;
        }

        @Override
        public int getUrlCount() {
            return urls.size();
        }

        @Override
        public String getUrl(int index) {
            return urls.get(index);
        }

        @Override
        public String getUrlText(int index) {
            return urlTexts.get(index);
        }

        @Override
        public boolean isGlobal() {
            return global;
        }

        @Override
        public int getColor() {
            return color;
        }
    }
}
