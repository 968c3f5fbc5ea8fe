package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * All four lists start empty and are returned and stored by reference. Adding to a getter's result
 * changes this entity, and the setters accept null.
 */
public class HCIFareEntity {

    /**
     * Elements are plain strings. The class enforces no length or pairing rule between the four
     * lists.
     */
    @Expose
    public List<String> ID = new ArrayList<String>();
    @Expose
    public List<String> ON = new ArrayList<String>();
    @Expose
    public List<String> PN = new ArrayList<String>();
    @Expose
    public List<String> XV = new ArrayList<String>();

    /**
     * 
     * @return
     *     The ID
     */
    public List<String> getID() {
        return ID;
    }

    /**
     * 
     * @return
     *     The ON
     */
    public List<String> getON() {
        return ON;
    }

    /**
     * 
     * @return
     *     The PN
     */
    public List<String> getPN() {
        return PN;
    }

    /**
     * 
     * @return
     *     The XV
     */
    public List<String> getXV() {
        return XV;
    }

    /**
     * 
     * @param ID
     *     The ID
     */
    public void setID(List<String> ID) {
        this.ID = ID;
    }

    /**
     * 
     * @param ON
     *     The ON
     */
    public void setON(List<String>ON) {
        this.ON = ON;
    }

    /**
     * 
     * @param PN
     *     The PN
     */
    public void setPN(List<String> PN) {
        this.PN = PN;
    }

    /**
     * 
     * @param XV
     *     The XV
     */
    public void setXV(List<String> XV) {
        this.XV = XV;
    }

}
