/*
 * Holds an HCICommon and a list of HCIConnection. conL begins empty and setConL swaps the whole
 * list, so earlier entries are dropped rather than merged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GisRoute extends HCIServiceResult {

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
