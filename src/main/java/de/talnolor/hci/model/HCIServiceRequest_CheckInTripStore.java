/*
 * Records a check-in value for a target named by the reconCtx string, together with uId and a
 * coordinate uPos. Unlike the journey and location variants, it carries no date. All four fields
 * start null and are set and read through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_CheckInTripStore extends HCIServiceRequest {
    @Expose
    public Boolean checkIn;
    @Expose
    public String reconCtx;
    @Expose
    public String uId;
    @Expose
    public de.talnolor.hci.model.HCICoord uPos;

    public Boolean getCheckIn() {
        return checkIn;
    }

    public String getReconCtx() {
        return reconCtx;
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

    public void setReconCtx(String value) {
        this.reconCtx = value;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public void setUPos(de.talnolor.hci.model.HCICoord value) {
        this.uPos = value;
    }
}
