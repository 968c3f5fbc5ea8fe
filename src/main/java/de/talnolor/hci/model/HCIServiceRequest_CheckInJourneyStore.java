/*
 * Records a check-in value against a journey: the journey id jid, the date, uId, a coordinate
 * uPos, and the indices aLocIdx and dLocIdx. Both indices start at -1, as their @DefaultValue
 * strings state. checkIn has no initializer here, so a new instance holds null for it until
 * setCheckIn is called.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_CheckInJourneyStore extends HCIServiceRequest {
    /**
     * Boxed Integer rather than int, so setALocIdx(null) can overwrite the -1 default with null;
     * dLocIdx behaves the same way.
     */
    @DefaultValue("-1")
    @Expose
    public Integer aLocIdx = -1;
    /**
     * Left null by default, unlike the search request, where the flag starts true.
     */
    @Expose
    public Boolean checkIn;
    @DefaultValue("-1")
    @Expose
    public Integer dLocIdx = -1;
    @Expose
    public String date;
    @Expose
    public String jid;
    @Expose
    public String uId;
    @Expose
    public de.talnolor.hci.model.HCICoord uPos;

    public Integer getALocIdx() {
        return aLocIdx;
    }

    public Boolean getCheckIn() {
        return checkIn;
    }

    public Integer getDLocIdx() {
        return dLocIdx;
    }

    public String getDate() {
        return date;
    }

    public String getJid() {
        return jid;
    }

    public String getUId() {
        return uId;
    }

    public de.talnolor.hci.model.HCICoord getUPos() {
        return uPos;
    }

    public void setALocIdx(Integer value) {
        this.aLocIdx = value;
    }

    public void setCheckIn(Boolean value) {
        this.checkIn = value;
    }

    public void setDLocIdx(Integer value) {
        this.dLocIdx = value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJid(String value) {
        this.jid = value;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public void setUPos(de.talnolor.hci.model.HCICoord value) {
        this.uPos = value;
    }
}
