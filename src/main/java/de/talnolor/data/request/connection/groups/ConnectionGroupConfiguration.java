/*
 * Describes a group of connection requests: its id, the request ids it covers, display name and
 * icon, the sort modes offered and the initial one, display flags and a selection mask. It is a
 * plain holder with getters and setters. Only getAvailableSortModes and getNameId compute
 * anything: one replaces null with an empty list, the other derives a key from the id.
 */
package de.talnolor.data.request.connection.groups;

import java.util.Collections;
import java.util.List;

public class ConnectionGroupConfiguration {

    public String id;
    public List<String> requestIds;
    public String name;
    public String icon;
    public List<ConnectionSortMode> availableSortModes;
    public ConnectionSortMode initialSortMode;
    public boolean autoShow;
    public boolean scrollable;
    public int selectionMask;

    public List<ConnectionSortMode> getAvailableSortModes() {
        // A null list becomes an immutable empty list, so callers can iterate without a null check
        // but cannot add to the result.
        return availableSortModes == null ? Collections.<ConnectionSortMode>emptyList() : availableSortModes;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public ConnectionSortMode getInitialSortMode() {
        return initialSortMode;
    }

    public String getName() {
        return name;
    }

    public String getNameId() {
        // For example, id "main" gives "haf_group_main"; a null id gives "haf_group_null".
        return "haf_group_" + id;
    }

    public List<String> getRequestIds() {
        // May return null, unlike getAvailableSortModes.
        return requestIds;
    }

    public int getSelectionMask() {
        return selectionMask;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setAvailableSortModes(List<ConnectionSortMode> availableSortModes) {
        this.availableSortModes = availableSortModes;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialSortMode(ConnectionSortMode initialSortMode) {
        this.initialSortMode = initialSortMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestIds(List<String> requestIds) {
        this.requestIds = requestIds;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSelectionMask(int selectionMask) {
        this.selectionMask = selectionMask;
    }

}
