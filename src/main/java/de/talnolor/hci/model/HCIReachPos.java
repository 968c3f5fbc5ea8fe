package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * locX, prodX and lastLocX have no default and stay null until set. Only chg and dur start with a
 * value.
 */
public class HCIReachPos {

    @Expose
    public Integer locX;
    @Expose
    public Integer prodX;
    @DefaultValue("-1")
    @Expose
    public Integer chg = -1;
    @DefaultValue("-1")
    @Expose
    public Integer dur = -1;
    @Expose
    public Integer lastLocX;

    /**
     * 
     * @return
     *     The locX
     */
    public Integer getLocX() {
        return locX;
    }

    /**
     * 
     * @param locX
     *     The locX
     */
    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    /**
     * 
     * @return
     *     The prodX
     */
    public Integer getProdX() {
        return prodX;
    }

    /**
     * 
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * 
     * @return
     *     The chg
     */
    public Integer getChg() {
        return chg;
    }

    /**
     * 
     * @param chg
     *     The chg
     */
    public void setChg(Integer chg) {
        this.chg = chg;
    }

    /**
     * 
     * @return
     *     The dur
     */
    public Integer getDur() {
        return dur;
    }

    /**
     * 
     * @param dur
     *     The dur
     */
    public void setDur(Integer dur) {
        this.dur = dur;
    }

    /**
     * 
     * @return
     *     The lastLocX
     */
    public Integer getLastLocX() {
        return lastLocX;
    }

    /**
     * 
     * @param lastLocX
     *     The lastLocX
     */
    public void setLastLocX(Integer lastLocX) {
        this.lastLocX = lastLocX;
    }

}
