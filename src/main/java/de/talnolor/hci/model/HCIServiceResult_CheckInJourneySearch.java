/*
 * Carries an HCICommon block and a list of HCIJourney. The list starts empty, common starts null,
 * and setJnyL keeps whatever reference it receives, null included.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_CheckInJourneySearch extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

}
