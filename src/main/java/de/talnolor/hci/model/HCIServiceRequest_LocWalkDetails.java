/*
 * Request type pairing a journey filter list with one HCILocation. loc starts null while jnyFltrL
 * starts empty, and the getter and setter share the list instance rather than copying it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocWalkDetails extends HCIServiceRequest {

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    @Expose
    public HCILocation loc;

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public HCILocation getLoc() {
        return loc;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

}
