/*
 * Plain holder for one event group's id, display name and icon name, with no behaviour.
 */
package de.talnolor.data.request.events;

public class EventGroup {

    public String id;
    public String name;
    public String iconName;

}
