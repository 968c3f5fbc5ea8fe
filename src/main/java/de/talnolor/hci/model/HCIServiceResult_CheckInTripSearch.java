/*
 * Combines HCICommon with a list of HCIConnection. conL is initialised empty, so iterating it
 * needs no null check unless setConL was given null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_CheckInTripSearch extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public List<HCIConnection> conL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIConnection> getConL() {
        return conL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setConL(List<HCIConnection> conL) {
        this.conL = conL;
    }

}
