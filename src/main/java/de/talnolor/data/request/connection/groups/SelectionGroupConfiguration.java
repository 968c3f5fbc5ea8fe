package de.talnolor.data.request.connection.groups;

/**
 * One selection of the connection groups, shown as a tab: its name, icon and the bit that a
 * group's selection mask sets to belong to it.
 */
public class SelectionGroupConfiguration {
    public String id;
    public String name;
    public String icon;
    public int bitIndex;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getBitIndex() {
        return bitIndex;
    }

    /**
     * Resource-style key built from id, like ConnectionGroupConfiguration.getNameId.
     */
    public String getNameId() {
        return "haf_group_" + id;
    }
}
