/*
 * Pairs a connection sort type with an optional display name and icon name. getNameId derives a
 * lowercase key from the type.
 */
package de.talnolor.data.request.connection.groups;

import de.talnolor.data.TalnolorDataTypes;

public class ConnectionSortMode {

    public TalnolorDataTypes.ConnectionSortType type;
    public String name;
    public String iconName;

    /**
     * Leaves name and iconName null.
     */
    public ConnectionSortMode(TalnolorDataTypes.ConnectionSortType type) {
        this.type = type;
    }

    public ConnectionSortMode(TalnolorDataTypes.ConnectionSortType type, String name, String iconName) {
        this.type = type;
        this.name = name;
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public String getName() {
        return name;
    }

    public String getNameId() {
        // Uses the type's string form; Locale.ROOT keeps the lowercasing independent of the device
        // locale. A type printing as DEPARTURE gives "haf_conn_sortmode_departure".
        return ("haf_conn_sortmode_" + type).toLowerCase(java.util.Locale.ROOT);
    }

    public TalnolorDataTypes.ConnectionSortType getType() {
        return type;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setName(String name) {
        this.name = name;
    }

}
