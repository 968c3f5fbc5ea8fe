package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Plain holder. All three fields start as null. Here dist has no -1 default, unlike dist in the
 * route classes, so an unset value is null.
 */
public class HCIGraphMatch {

    @Expose
    public HCIPolylineGroup affPolyGrp;
    @Expose
    public Integer dist;
    @Expose
    public HCICoord matchPt;

    /**
     * 
     * @return
     *     The affPolyGrp
     */
    public HCIPolylineGroup getAffPolyGrp() {
        return affPolyGrp;
    }

    /**
     * 
     * @return
     *     The dist
     */
    public Integer getDist() {
        return dist;
    }

    /**
     * 
     * @return
     *     The matchPt
     */
    public HCICoord getMatchPt() {
        return matchPt;
    }

    /**
     * 
     * @param affPolyGrp
     *     The affPolyGrp
     */
    public void setAffPolyGrp(HCIPolylineGroup affPolyGrp) {
        this.affPolyGrp = affPolyGrp;
    }

    /**
     * 
     * @param dist
     *     The dist
     */
    public void setDist(Integer dist) {
        // Accepts null.
        this.dist = dist;
    }

    /**
     * 
     * @param matchPt
     *     The matchPt
     */
    public void setMatchPt(HCICoord matchPt) {
        this.matchPt = matchPt;
    }

}
