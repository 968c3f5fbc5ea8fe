/*
 * A stop entry whose final fields are set once by the constructor, with each getter returning its
 * field unchanged. Only a null attributes argument is replaced, by an empty ObservableList, so
 * getAttributes never returns null. The entry always reports zero messages, and asking for any
 * message index throws.
 */
package app.core.data.wrap;

import app.data.Attribute;
import app.data.Indexed;
import app.data.MessageInfo;
import app.data.StopEntry;
import app.wrap.ObservableList;

/**
 * A stop entry built from its values; it carries no messages. Null attributes read as none.
 */
public class StopEntryImpl implements StopEntry {

    public final String code;
    public final Indexed<Attribute> attributes;
    public final String name;
    public final int rank;
    public final int distance;
    public final int load;
    public final String description;

    public StopEntryImpl(String code, Indexed<Attribute> attributes, String name, int rank, int distance, int load, String description) {
        this.code = code;
        // Replacing null here lets callers iterate the attributes without a null check.
        this.attributes = attributes != null ? attributes : new ObservableList<>();
        this.name = name;
        this.rank = rank;
        this.distance = distance;
        this.load = load;
        this.description = description;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public Indexed<Attribute> getAttributes() {
        return attributes;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getLoad() {
        return load;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public MessageInfo getMessage(int index) {
        // Every index throws, consistent with a message count of 0, so callers must check
        // getMessageCount before reading a message.
        throw new IndexOutOfBoundsException("no messages");
    }

    @Override
    public int getMessageCount() {
        return 0;
    }
}
