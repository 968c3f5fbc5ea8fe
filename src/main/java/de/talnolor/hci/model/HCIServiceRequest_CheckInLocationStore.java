/*
 * Records a check-in value for a location id lid, along with date, uId and a coordinate uPos.
 * Every field starts null, and the accessors read and write the fields directly. It shares
 * checkIn, uId and uPos with the journey and trip store requests but names its target with lid
 * instead of jid or reconCtx.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_CheckInLocationStore extends HCIServiceRequest {
    @Expose
    public Boolean checkIn;
    @Expose
    public String date;
    @Expose
    public String lid;
    @Expose
    public String uId;
    @Expose
    public de.talnolor.hci.model.HCICoord uPos;

    public Boolean getCheckIn() {
        return checkIn;
    }

    public String getDate() {
        return date;
    }

    public String getLid() {
        return lid;
    }

    public String getUId() {
        return uId;
    }

    public de.talnolor.hci.model.HCICoord getUPos() {
        return uPos;
    }

    public void setCheckIn(Boolean value) {
        this.checkIn = value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLid(String value) {
        this.lid = value;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public void setUPos(de.talnolor.hci.model.HCICoord value) {
        this.uPos = value;
    }
}
