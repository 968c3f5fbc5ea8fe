package de.talnolor.data.request.connection.groups;

/**
 * One request of the connection groups: the search variant that the groups' request ids name, and
 * whether it is sent as soon as a search starts.
 */
public class RequestConfiguration {
    public String id;
    public boolean autosend;

    public String getId() {
        return id;
    }

    public boolean isAutosend() {
        return autosend;
    }
}
