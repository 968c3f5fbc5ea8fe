package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIGisRoute {

    /**
     * The six aZ and dZ String fields carry identical lists of eleven VAO extension tags. Edit
     * them together when a tag is added or dropped.
     */
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String aZId;
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String aZName;
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String aZUrl;
    /**
     * ctx and the other String fields without an initializer start as null and stay null until
     * set.
     */
    @Expose
    public String ctx;
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String dZId;
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String dZName;
    @Expose
    @Extension({"VAO.1","VAO.2","VAO.3","VAO.4","VAO.5","VAO.6","VAO.7","VAO.8","VAO.9","VAO.10","VAO.11"})
    public String dZUrl;
    @Expose
    public String dirTxt;
    /**
     * The durR, durS, durST, durW2C and durW2D values are kept as Strings. Nothing here parses
     * them or checks their format or range.
     */
    @Expose
    public String durR;
    @Expose
    public String durS;
    @Expose
    public String durST;
    @Expose
    public String durW2C;
    @Expose
    public String durW2D;
    @Expose
    public String edgeHashR;
    @Expose
    public String edgeHashS;
    @Expose
    public String gisPrvrCtx;
    /**
     * Integer fields without an initializer start as null. A caller that unboxes one to int must
     * check for null first, or it gets a NullPointerException.
     */
    @Expose
    public Integer maxAlt;
    @Expose
    public Integer maxNegSlope;
    @Expose
    public Integer maxPosSlope;
    @Expose
    public Integer minAlt;
    @Expose
    public Integer negAlt;
    /**
     * polyG starts as null, and nothing in this class creates it.
     */
    @Expose
    public HCIPolylineGroup polyG;
    @Expose
    public Integer posAlt;
    @Expose
    public Integer prodX;
    @Expose
    public Integer prvX;
    @Expose
    public Integer resLDrawStyleX;
    @Expose
    public Integer sumLDrawStyleX;
    /**
     * Each list starts empty rather than null, so a newly built route can be iterated at once. The
     * setters store whatever list they get, including null. The getters return that same list
     * object, so a change to a returned list changes this route.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public List<Integer> rRefL = new ArrayList<Integer>();
    @Expose
    public List<HCIGisRouteSegment> segL = new ArrayList<HCIGisRouteSegment>();
    @Expose
    public List<HCITrafficMessage> trffMsgL = new ArrayList<HCITrafficMessage>();
    /**
     * trffMsgOrigL carries only VAO.10 and VAO.11, a narrower set than the eleven tags on the aZ
     * and dZ fields.
     */
    @Expose
    @Extension({"VAO.10","VAO.11"})
    public List<HCITrafficMessage> trffMsgOrigL = new ArrayList<HCITrafficMessage>();
    @DefaultValue("0")
    @Expose
    public Integer dirGeo = 0;
    /**
     * dist starts at -1, not 0 or null. For example, adding dist over two routes where it was
     * never set gives -2, so callers must handle -1 separately.
     */
    @DefaultValue("-1")
    @Expose
    public Integer dist = -1;
    /**
     * The getters for getDescr and getPoly are named getGetDescr and getGetPoly because these
     * field names already begin with "get".
     */
    @DefaultValue("true")
    @Expose
    public Boolean getDescr = true;
    @DefaultValue("true")
    @Expose
    public Boolean getPoly = true;
    /**
     * gisPrvr starts as U. setGisPrvr(null) stores null, and U is not restored.
     */
    @DefaultValue("U")
    @Expose
    public HCIGisProvider gisPrvr = HCIGisProvider.U;
    /**
     * hasImpRem is tagged SAM.3.0 alone, unlike the VAO-tagged fields above.
     */
    @DefaultValue("false")
    @Expose
    @Extension("SAM.3.0")
    public Boolean hasImpRem = false;

    /**
     * 
     * @return
     *     The aZId
     */
    public String getAZId() {
        // The accessor names upper-case the first letter of the field, so aZId becomes getAZId and
        // setAZId.
        return aZId;
    }

    /**
     * 
     * @return
     *     The aZName
     */
    public String getAZName() {
        return aZName;
    }

    /**
     * 
     * @return
     *     The aZUrl
     */
    public String getAZUrl() {
        return aZUrl;
    }

    /**
     * 
     * @return
     *     The ctx
     */
    public String getCtx() {
        return ctx;
    }

    /**
     * 
     * @return
     *     The dZId
     */
    public String getDZId() {
        return dZId;
    }

    /**
     * 
     * @return
     *     The dZName
     */
    public String getDZName() {
        return dZName;
    }

    /**
     * 
     * @return
     *     The dZUrl
     */
    public String getDZUrl() {
        return dZUrl;
    }

    /**
     * 
     * @return
     *     The dirGeo
     */
    public Integer getDirGeo() {
        return dirGeo;
    }

    /**
     * 
     * @return
     *     The dirTxt
     */
    public String getDirTxt() {
        return dirTxt;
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
     *     The durR
     */
    public String getDurR() {
        return durR;
    }

    /**
     * 
     * @return
     *     The durS
     */
    public String getDurS() {
        return durS;
    }

    /**
     * 
     * @return
     *     The durST
     */
    public String getDurST() {
        return durST;
    }

    /**
     * 
     * @return
     *     The durW2C
     */
    public String getDurW2C() {
        return durW2C;
    }

    /**
     * 
     * @return
     *     The durW2D
     */
    public String getDurW2D() {
        return durW2D;
    }

    /**
     * 
     * @return
     *     The edgeHashR
     */
    public String getEdgeHashR() {
        return edgeHashR;
    }

    /**
     * 
     * @return
     *     The edgeHashS
     */
    public String getEdgeHashS() {
        return edgeHashS;
    }

    /**
     * 
     * @return
     *     The getDescr
     */
    public Boolean getGetDescr() {
        return getDescr;
    }

    /**
     * 
     * @return
     *     The getPoly
     */
    public Boolean getGetPoly() {
        return getPoly;
    }

    /**
     * 
     * @return
     *     The gisPrvr
     */
    public HCIGisProvider getGisPrvr() {
        return gisPrvr;
    }

    /**
     * 
     * @return
     *     The gisPrvrCtx
     */
    public String getGisPrvrCtx() {
        return gisPrvrCtx;
    }

    /**
     * 
     * @return
     *     The hasImpRem
     */
    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    /**
     * 
     * @return
     *     The maxAlt
     */
    public Integer getMaxAlt() {
        return maxAlt;
    }

    /**
     * 
     * @return
     *     The maxNegSlope
     */
    public Integer getMaxNegSlope() {
        return maxNegSlope;
    }

    /**
     * 
     * @return
     *     The maxPosSlope
     */
    public Integer getMaxPosSlope() {
        return maxPosSlope;
    }

    /**
     * 
     * @return
     *     The minAlt
     */
    public Integer getMinAlt() {
        return minAlt;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        // Returns the stored list itself, not a copy.
        return msgL;
    }

    /**
     * 
     * @return
     *     The negAlt
     */
    public Integer getNegAlt() {
        return negAlt;
    }

    /**
     * 
     * @return
     *     The polyG
     */
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    /**
     * 
     * @return
     *     The posAlt
     */
    public Integer getPosAlt() {
        return posAlt;
    }

    /**
     * 
     * @return
     *     The prodX
     */
    public Integer getProdX() {
        return prodX;
    }

    /**
     * 
     * @return
     *     The prvX
     */
    public Integer getPrvX() {
        return prvX;
    }

    /**
     * 
     * @return
     *     The rRefL
     */
    public List<Integer> getRRefL() {
        return rRefL;
    }

    /**
     * 
     * @return
     *     The resLDrawStyleX
     */
    public Integer getResLDrawStyleX() {
        return resLDrawStyleX;
    }

    /**
     * 
     * @return
     *     The segL
     */
    public List<HCIGisRouteSegment> getSegL() {
        return segL;
    }

    /**
     * 
     * @return
     *     The sumLDrawStyleX
     */
    public Integer getSumLDrawStyleX() {
        return sumLDrawStyleX;
    }

    /**
     * 
     * @return
     *     The trffMsgL
     */
    public List<HCITrafficMessage> getTrffMsgL() {
        return trffMsgL;
    }

    /**
     * 
     * @return
     *     The trffMsgOrigL
     */
    public List<HCITrafficMessage> getTrffMsgOrigL() {
        return trffMsgOrigL;
    }

    /**
     * 
     * @param aZId
     *     The aZId
     */
    public void setAZId(String aZId) {
        this.aZId = aZId;
    }

    /**
     * 
     * @param aZName
     *     The aZName
     */
    public void setAZName(String aZName) {
        this.aZName = aZName;
    }

    /**
     * 
     * @param aZUrl
     *     The aZUrl
     */
    public void setAZUrl(String aZUrl) {
        this.aZUrl = aZUrl;
    }

    /**
     * 
     * @param ctx
     *     The ctx
     */
    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    /**
     * 
     * @param dZId
     *     The dZId
     */
    public void setDZId(String dZId) {
        this.dZId = dZId;
    }

    /**
     * 
     * @param dZName
     *     The dZName
     */
    public void setDZName(String dZName) {
        this.dZName = dZName;
    }

    /**
     * 
     * @param dZUrl
     *     The dZUrl
     */
    public void setDZUrl(String dZUrl) {
        this.dZUrl = dZUrl;
    }

    /**
     * 
     * @param dirGeo
     *     The dirGeo
     */
    public void setDirGeo(Integer dirGeo) {
        // Accepts null, which replaces the default of 0.
        this.dirGeo = dirGeo;
    }

    /**
     * 
     * @param dirTxt
     *     The dirTxt
     */
    public void setDirTxt(String dirTxt) {
        this.dirTxt = dirTxt;
    }

    /**
     * 
     * @param dist
     *     The dist
     */
    public void setDist(Integer dist) {
        this.dist = dist;
    }

    /**
     * 
     * @param durR
     *     The durR
     */
    public void setDurR(String durR) {
        this.durR = durR;
    }

    /**
     * 
     * @param durS
     *     The durS
     */
    public void setDurS(String durS) {
        this.durS = durS;
    }

    /**
     * 
     * @param durST
     *     The durST
     */
    public void setDurST(String durST) {
        this.durST = durST;
    }

    /**
     * 
     * @param durW2C
     *     The durW2C
     */
    public void setDurW2C(String durW2C) {
        this.durW2C = durW2C;
    }

    /**
     * 
     * @param durW2D
     *     The durW2D
     */
    public void setDurW2D(String durW2D) {
        this.durW2D = durW2D;
    }

    /**
     * 
     * @param edgeHashR
     *     The edgeHashR
     */
    public void setEdgeHashR(String edgeHashR) {
        this.edgeHashR = edgeHashR;
    }

    /**
     * 
     * @param edgeHashS
     *     The edgeHashS
     */
    public void setEdgeHashS(String edgeHashS) {
        this.edgeHashS = edgeHashS;
    }

    /**
     * 
     * @param getDescr
     *     The getDescr
     */
    public void setGetDescr(Boolean getDescr) {
        this.getDescr = getDescr;
    }

    /**
     * 
     * @param getPoly
     *     The getPoly
     */
    public void setGetPoly(Boolean getPoly) {
        this.getPoly = getPoly;
    }

    /**
     * 
     * @param gisPrvr
     *     The gisPrvr
     */
    public void setGisPrvr(HCIGisProvider gisPrvr) {
        this.gisPrvr = gisPrvr;
    }

    /**
     * 
     * @param gisPrvrCtx
     *     The gisPrvrCtx
     */
    public void setGisPrvrCtx(String gisPrvrCtx) {
        this.gisPrvrCtx = gisPrvrCtx;
    }

    /**
     * 
     * @param hasImpRem
     *     The hasImpRem
     */
    public void setHasImpRem(Boolean hasImpRem) {
        this.hasImpRem = hasImpRem;
    }

    /**
     * 
     * @param maxAlt
     *     The maxAlt
     */
    public void setMaxAlt(Integer maxAlt) {
        this.maxAlt = maxAlt;
    }

    /**
     * 
     * @param maxNegSlope
     *     The maxNegSlope
     */
    public void setMaxNegSlope(Integer maxNegSlope) {
        this.maxNegSlope = maxNegSlope;
    }

    /**
     * 
     * @param maxPosSlope
     *     The maxPosSlope
     */
    public void setMaxPosSlope(Integer maxPosSlope) {
        this.maxPosSlope = maxPosSlope;
    }

    /**
     * 
     * @param minAlt
     *     The minAlt
     */
    public void setMinAlt(Integer minAlt) {
        this.minAlt = minAlt;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        // Stores the given list itself. Passing null here makes getMsgL return null instead of an
        // empty list.
        this.msgL = msgL;
    }

    /**
     * 
     * @param negAlt
     *     The negAlt
     */
    public void setNegAlt(Integer negAlt) {
        this.negAlt = negAlt;
    }

    /**
     * 
     * @param polyG
     *     The polyG
     */
    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * 
     * @param posAlt
     *     The posAlt
     */
    public void setPosAlt(Integer posAlt) {
        this.posAlt = posAlt;
    }

    /**
     * 
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * 
     * @param prvX
     *     The prvX
     */
    public void setPrvX(Integer prvX) {
        this.prvX = prvX;
    }

    /**
     * 
     * @param rRefL
     *     The rRefL
     */
    public void setRRefL(List<Integer> rRefL) {
        this.rRefL = rRefL;
    }

    /**
     * 
     * @param resLDrawStyleX
     *     The resLDrawStyleX
     */
    public void setResLDrawStyleX(Integer resLDrawStyleX) {
        this.resLDrawStyleX = resLDrawStyleX;
    }

    /**
     * 
     * @param segL
     *     The segL
     */
    public void setSegL(List<HCIGisRouteSegment> segL) {
        this.segL = segL;
    }

    /**
     * 
     * @param sumLDrawStyleX
     *     The sumLDrawStyleX
     */
    public void setSumLDrawStyleX(Integer sumLDrawStyleX) {
        this.sumLDrawStyleX = sumLDrawStyleX;
    }

    /**
     * 
     * @param trffMsgL
     *     The trffMsgL
     */
    public void setTrffMsgL(List<HCITrafficMessage> trffMsgL) {
        this.trffMsgL = trffMsgL;
    }

    /**
     * 
     * @param trffMsgOrigL
     *     The trffMsgOrigL
     */
    public void setTrffMsgOrigL(List<HCITrafficMessage> trffMsgOrigL) {
        this.trffMsgOrigL = trffMsgOrigL;
    }

}
