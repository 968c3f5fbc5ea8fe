package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A location paired with four date and time strings. Nothing here parses or checks their format,
 * so they are stored as given.
 */
public class HCIMatchLocation {

    /**
     * Each field, loc included, is null until set, so callers need null checks.
     */
    @Expose
    public String aDateS;
    @Expose
    public String aTimeS;
    @Expose
    public String dDateS;
    @Expose
    public String dTimeS;
    @Expose
    public HCILocation loc;

    /**
     * 
     * @return
     *     The aDateS
     */
    public String getADateS() {
        return aDateS;
    }

    /**
     * 
     * @return
     *     The aTimeS
     */
    public String getATimeS() {
        return aTimeS;
    }

    /**
     * 
     * @return
     *     The dDateS
     */
    public String getDDateS() {
        return dDateS;
    }

    /**
     * 
     * @return
     *     The dTimeS
     */
    public String getDTimeS() {
        return dTimeS;
    }

    /**
     * 
     * @return
     *     The loc
     */
    public HCILocation getLoc() {
        return loc;
    }

    /**
     * 
     * @param aDateS
     *     The aDateS
     */
    public void setADateS(String aDateS) {
        this.aDateS = aDateS;
    }

    /**
     * 
     * @param aTimeS
     *     The aTimeS
     */
    public void setATimeS(String aTimeS) {
        this.aTimeS = aTimeS;
    }

    /**
     * 
     * @param dDateS
     *     The dDateS
     */
    public void setDDateS(String dDateS) {
        this.dDateS = dDateS;
    }

    /**
     * 
     * @param dTimeS
     *     The dTimeS
     */
    public void setDTimeS(String dTimeS) {
        this.dTimeS = dTimeS;
    }

    /**
     * 
     * @param loc
     *     The loc
     */
    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

}
