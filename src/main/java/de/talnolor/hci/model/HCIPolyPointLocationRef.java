package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Both fields are boxed and have no initializer, so each stays null until it is set.
 */
public class HCIPolyPointLocationRef {

    @Expose
    public Integer locX;
    @Expose
    public Integer ppIdx;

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
     *     The ppIdx
     */
    public Integer getPpIdx() {
        return ppIdx;
    }

    /**
     * 
     * @param ppIdx
     *     The ppIdx
     */
    public void setPpIdx(Integer ppIdx) {
        this.ppIdx = ppIdx;
    }

}
