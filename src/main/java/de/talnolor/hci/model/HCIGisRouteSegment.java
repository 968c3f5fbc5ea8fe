package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a route's segment list. Fields are public, and the accessors add no checks.
 */
public class HCIGisRouteSegment {

    @Expose
    public String dirTx;
    @Expose
    public Integer icoX;
    @Expose
    public String manTx;
    @Expose
    public String name;
    @Expose
    public String rNum;
    /**
     * targetName is tagged VAO.11 only.
     */
    @Expose
    @Extension("VAO.11")
    public String targetName;
    /**
     * The four lists start empty, not null. The setters may store null, and the getters return the
     * stored list without copying it.
     */
    @Expose
    public List<HCIGisEdge> edgeL = new ArrayList<HCIGisEdge>();
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public List<Integer> rRefL = new ArrayList<Integer>();
    /**
     * trffMsgXL holds Integer values, not HCITrafficMessage objects.
     */
    @Expose
    public List<Integer> trffMsgXL = new ArrayList<Integer>();
    /**
     * dist, polyE and polyS all start at -1 and keep it until set. A check such as polyS >= 0 is
     * needed before using one as a count or position.
     */
    @DefaultValue("-1")
    @Expose
    public Integer dist = -1;
    /**
     * The enum fields start at a named constant (NO or U) rather than null, and that constant
     * matches the annotated default.
     */
    @DefaultValue("NO")
    @Expose
    public HCIGisManoeuvre man = HCIGisManoeuvre.NO;
    @DefaultValue("U")
    @Expose
    public HCIGisOrientation ori = HCIGisOrientation.U;
    @DefaultValue("-1")
    @Expose
    public Integer polyE = -1;
    @DefaultValue("-1")
    @Expose
    public Integer polyS = -1;
    @DefaultValue("U")
    @Expose
    public HCIGisRoadType rType = HCIGisRoadType.U;

    /**
     * 
     * @return
     *     The dirTx
     */
    public String getDirTx() {
        return dirTx;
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
     *     The edgeL
     */
    public List<HCIGisEdge> getEdgeL() {
        return edgeL;
    }

    /**
     * 
     * @return
     *     The icoX
     */
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * 
     * @return
     *     The man
     */
    public HCIGisManoeuvre getMan() {
        return man;
    }

    /**
     * 
     * @return
     *     The manTx
     */
    public String getManTx() {
        return manTx;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The ori
     */
    public HCIGisOrientation getOri() {
        return ori;
    }

    /**
     * 
     * @return
     *     The polyE
     */
    public Integer getPolyE() {
        return polyE;
    }

    /**
     * 
     * @return
     *     The polyS
     */
    public Integer getPolyS() {
        return polyS;
    }

    /**
     * 
     * @return
     *     The rNum
     */
    public String getRNum() {
        return rNum;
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
     *     The rType
     */
    public HCIGisRoadType getRType() {
        return rType;
    }

    /**
     * 
     * @return
     *     The targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * 
     * @return
     *     The trffMsgXL
     */
    public List<Integer> getTrffMsgXL() {
        return trffMsgXL;
    }

    /**
     * 
     * @param dirTx
     *     The dirTx
     */
    public void setDirTx(String dirTx) {
        this.dirTx = dirTx;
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
     * @param edgeL
     *     The edgeL
     */
    public void setEdgeL(List<HCIGisEdge> edgeL) {
        this.edgeL = edgeL;
    }

    /**
     * 
     * @param icoX
     *     The icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * @param man
     *     The man
     */
    public void setMan(HCIGisManoeuvre man) {
        // Accepts null, and the NO default is not restored afterwards.
        this.man = man;
    }

    /**
     * 
     * @param manTx
     *     The manTx
     */
    public void setManTx(String manTx) {
        this.manTx = manTx;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param ori
     *     The ori
     */
    public void setOri(HCIGisOrientation ori) {
        this.ori = ori;
    }

    /**
     * 
     * @param polyE
     *     The polyE
     */
    public void setPolyE(Integer polyE) {
        this.polyE = polyE;
    }

    /**
     * 
     * @param polyS
     *     The polyS
     */
    public void setPolyS(Integer polyS) {
        this.polyS = polyS;
    }

    /**
     * 
     * @param rNum
     *     The rNum
     */
    public void setRNum(String rNum) {
        this.rNum = rNum;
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
     * @param rType
     *     The rType
     */
    public void setRType(HCIGisRoadType rType) {
        this.rType = rType;
    }

    /**
     * 
     * @param targetName
     *     The targetName
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * 
     * @param trffMsgXL
     *     The trffMsgXL
     */
    public void setTrffMsgXL(List<Integer> trffMsgXL) {
        this.trffMsgXL = trffMsgXL;
    }

}
