package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Holder of two strings. Both stay null until set, and no setter checks the value.
 */
public class HCIEuSpiritRegion {

    /**
     * Bezeichnung der Region
     * 
     */
    @Expose
    public String name;
    /**
     * Bezeichnung des Providers in der Region
     * 
     */
    @Expose
    public String prvCtx;

    /**
     * Bezeichnung der Region
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Bezeichnung des Providers in der Region
     * 
     */
    public String getPrvCtx() {
        return prvCtx;
    }

    /**
     * Bezeichnung der Region
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Bezeichnung des Providers in der Region
     * 
     */
    public void setPrvCtx(String value) {
        this.prvCtx = value;
    }

}
