package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIRatingValue {

    @DefaultValue("-1")
    @Expose
    public Integer cnt = -1;
    @Expose
    public HCIRatingKey key;
    @Expose
    public Integer val;

    /**
     * 
     * @return
     *     The cnt
     */
    public Integer getCnt() {
        return cnt;
    }

    /**
     * 
     * @param cnt
     *     The cnt
     */
    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    /**
     * 
     * @return
     *     The key
     */
    public HCIRatingKey getKey() {
        return key;
    }

    /**
     * 
     * @param key
     *     The key
     */
    public void setKey(HCIRatingKey key) {
        this.key = key;
    }

    /**
     * 
     * @return
     *     The val
     */
    public Integer getVal() {
        return val;
    }

    /**
     * 
     * @param val
     *     The val
     */
    public void setVal(Integer val) {
        this.val = val;
    }

}
