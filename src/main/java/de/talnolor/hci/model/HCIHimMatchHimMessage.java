/*
 * Data holder for a matched message: two HCIServiceDays values, cDays and vDays, plus the strings
 * hid and msgSrc, all null until set and reached through getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIHimMatchHimMessage {

    /**
     * Accessors capitalize the letter after the get or set prefix, giving getCDays and getVDays
     * rather than getcDays.
     */
    @Expose
    public HCIServiceDays cDays;
    @Expose
    public String hid;
    @Expose
    public String msgSrc;
    @Expose
    public HCIServiceDays vDays;

    public HCIServiceDays getCDays() {
        return cDays;
    }

    public String getHid() {
        return hid;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public HCIServiceDays getVDays() {
        return vDays;
    }

    public void setCDays(HCIServiceDays cDays) {
        this.cDays = cDays;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setMsgSrc(String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public void setVDays(HCIServiceDays vDays) {
        this.vDays = vDays;
    }

}
