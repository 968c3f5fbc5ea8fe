package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Holder for one event group. All three fields start null.
 */
public class HCIEventGroup {

    /**
     * Index des Icons fuer die Darstellung des Events
     * 
     */
    @Expose
    public Integer icoX;
    /**
     * Eindeutiger String-Identifizierer dieser Veranstaltungsgruppe
     * 
     */
    @Expose
    public String id;
    /**
     * Name der Veranstaltungsgruppe
     * 
     */
    @Expose
    public String name;

    /**
     * Index des Icons fuer die Darstellung des Events
     * 
     */
    public Integer getIcoX() {
        // Returns null when no icon index was set, so check it before unboxing to int.
        return icoX;
    }

    /**
     * Eindeutiger String-Identifizierer dieser Veranstaltungsgruppe
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Name der Veranstaltungsgruppe
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Index des Icons fuer die Darstellung des Events
     * 
     */
    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    /**
     * Eindeutiger String-Identifizierer dieser Veranstaltungsgruppe
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Name der Veranstaltungsgruppe
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

}
