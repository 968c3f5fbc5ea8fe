/*
 * A subscription record for AboData: an id, a channel, notification types, properties, an active
 * flag and three texts. The constructor keeps the caller's lists as they are. The list getters
 * hand out fresh copies, setTypes stores a copy, and setProperties refills the held list in place.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class RemoteSection implements AboData {
    public final String id;
    public final AboChannel channel;
    public List<AboNotificationType> types;
    public final List<AboProperty> properties;
    public boolean active;
    public String name;
    public String description;
    public String summary;

    public RemoteSection(String id, String name, String description, boolean active, AboChannel channel,
                         List<AboNotificationType> types, String summary, List<AboProperty> properties) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.active = active;
        this.channel = channel;
        this.types = types;
        this.summary = summary;
        this.properties = properties;
    }

    @Override
    public String getTitle() {
        return id;
    }

    @Override
    public void setIcon(String description) {
        this.name = description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getSubtitle() {
        return description;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    /**
     * Copies into a new ArrayList, so callers may change the result without touching this section;
     * types must not be null.
     */
    @Override
    public List<AboNotificationType> getTypeList() {
        ArrayList<AboNotificationType> result = new ArrayList<>();
        for (AboNotificationType type : types) {
            result.add(type);
        }
        return result;
    }

    @Override
    public List<AboProperty> getPropertyList() {
        ArrayList<AboProperty> result = new ArrayList<>();
        for (AboProperty prop : properties) {
            result.add(prop);
        }
        return result;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public AboChannel getChannel() {
        return channel;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.summary = subtitle;
    }

    /**
     * Stores a copy, so later changes to the argument do not reach this section.
     */
    @Override
    public void setTypes(List<AboNotificationType> types) {
        this.types = new ArrayList<>(types);
    }

    /**
     * Clears and refills the list given to the constructor, so that list must allow clear and add,
     * and its owner sees the change. Passing that very list empties it before the copy runs.
     */
    @Override
    public void setProperties(List<AboProperty> properties) {
        this.properties.clear();
        for (AboProperty prop : properties) {
            this.properties.add(prop);
        }
    }
}
