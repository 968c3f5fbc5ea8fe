/*
 * Holds the list of event groups. It starts empty, so getEventGroups returns an empty list rather
 * than null when nothing is added.
 */
package de.talnolor.data.request.events;

import java.util.ArrayList;
import java.util.List;

public class EventGroupConfiguration {

    public List<EventGroup> eventGroups = new ArrayList<>();

    public List<EventGroup> getEventGroups() {
        return eventGroups;
    }

}
