package de.talnolor.data.request.connection.groups;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection groups of the server's configuration (as ConfigRepository.connectionGroups holds
 * them): the groups that a connection search is split into, in their order.
 */
public class ConnectionGroupConfigurations {

    public List<ConnectionGroupConfiguration> groups = new ArrayList<>();

    public List<ConnectionGroupConfiguration> getGroups() {
        return groups;
    }

    public List<RequestConfiguration> requests = new ArrayList<>();
    public List<SelectionGroupConfiguration> selections = new ArrayList<>();

    /** The requests that the groups' request ids name, in their order. */
    public List<RequestConfiguration> getRequests() {
        return requests;
    }

    /** The selections (tabs) that the groups' selection masks refer to, in their order. */
    public List<SelectionGroupConfiguration> getSelections() {
        return selections;
    }

    /**
     * Whether a group with this id is configured.
     */
    public boolean containsGroup(String id) {
        for (ConnectionGroupConfiguration group : groups) {
            if (group.getId() != null && group.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
