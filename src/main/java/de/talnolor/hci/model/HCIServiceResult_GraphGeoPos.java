/*
 * Pairs HCICommon with a list of HCIGraphMatch.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GraphGeoPos extends HCIServiceResult {

    @Expose
    public HCICommon common;
    /**
     * The empty default means a result with no matches yields size 0, not null; getGraphMatchL
     * returns this same list, so edits by the caller show up here.
     */
    @Expose
    public List<HCIGraphMatch> graphMatchL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIGraphMatch> getGraphMatchL() {
        return graphMatchL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setGraphMatchL(List<HCIGraphMatch> graphMatchL) {
        this.graphMatchL = graphMatchL;
    }

}
